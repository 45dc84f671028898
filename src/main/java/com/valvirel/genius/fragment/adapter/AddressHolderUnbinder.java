/*
 * Binds and releases the four text views of an address row holder. The constructor looks up each
 * view by id in source and stores it on the holder; unbind later clears them so the holder stops
 * referencing the views.
 */
package com.valvirel.genius.fragment.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class AddressHolderUnbinder<T extends UserAddrAdapter.AddressHolder> implements
    Unbinder {

    protected T target;

    public AddressHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not
        // a TextView.
        target.mUserName = finder.findRequiredViewAsType(source, R.id.user_name,
            "field 'mUserName'", TextView.class);

        target.mPhone = finder.findRequiredViewAsType(source, R.id.user_phone,
            "field 'mPhone'", TextView.class);

        target.mLabel = finder.findRequiredViewAsType(source, R.id.addr_label,
            "field 'mLabel'", TextView.class);

        target.mAddress = finder.findRequiredViewAsType(source, R.id.address,
            "field 'mAddress'", TextView.class);
    }

    @Override
    public final void unbind() {
        T t = this.target;
        // target is nulled at the end of the first unbind, so a second call throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mUserName = null;
        t.mPhone = null;
        t.mLabel = null;
        t.mAddress = null;
        this.target = null;
    }
}
