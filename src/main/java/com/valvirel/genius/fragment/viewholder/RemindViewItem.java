/*
 * Holds one reminder row's views, which RemindViewItemUnbinder fills using the ids given in the
 * Bind annotations, plus the row's list position.
 */
package com.valvirel.genius.fragment.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valvirel.genius.R;

public class RemindViewItem {

    /**
     * Starts at 0 until setPosition is called.
     */
    private int position;
    @Bind(R.id.remind_time)
    public TextView mRemindTime;
    @Bind(R.id.remind_title)
    public TextView mRemindTitle;
    @Bind(R.id.remind_status)
    public TextView mRemindStatus;
    @Bind(R.id.remind_icon)
    public ImageView mRemindIcon;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int n) {
        this.position = n;
    }
}
