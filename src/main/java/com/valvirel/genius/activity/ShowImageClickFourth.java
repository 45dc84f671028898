/*
 * Click listener that calls ShowImageActivity_.sendToWeChat for any click; its only state is the
 * activity reference.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ShowImageClickFourth implements View.OnClickListener {
    final ShowImageActivity_ activity;

    ShowImageClickFourth(ShowImageActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.sendToWeChat();
    }
}
