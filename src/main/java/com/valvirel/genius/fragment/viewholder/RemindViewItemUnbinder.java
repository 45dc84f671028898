/*
 * Binds and releases the four views of a reminder row: three text views and one image view. The
 * constructor looks up each view by id in source and assigns it to the item; unbind sets all four
 * back to null and drops the item reference.
 */
package com.valvirel.genius.fragment.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class RemindViewItemUnbinder<T extends RemindViewItem> implements Unbinder {

    protected T target;

    public RemindViewItemUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has the wrong
        // type.
        target.mRemindTime = finder.findRequiredViewAsType(source, R.id.remind_time,
            "field 'mRemindTime'", TextView.class);

        target.mRemindTitle = finder.findRequiredViewAsType(source, R.id.remind_title,
            "field 'mRemindTitle'", TextView.class);

        target.mRemindStatus = finder.findRequiredViewAsType(source, R.id.remind_status,
            "field 'mRemindStatus'", TextView.class);

        // The icon is the only view requested as an ImageView.
        target.mRemindIcon = finder.findRequiredViewAsType(source, R.id.remind_icon,
            "field 'mRemindIcon'", ImageView.class);
    }

    @Override
    public final void unbind() {
        T t = this.target;
        // target is nulled at the end of the first unbind, so calling it twice throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRemindTime = null;
        t.mRemindTitle = null;
        t.mRemindStatus = null;
        t.mRemindIcon = null;
        this.target = null;
    }
}
