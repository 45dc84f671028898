/*
 * Click listener that makes a tap act like the system back key by calling onBackPressed on the
 * ShowImageActivity_.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ShowImageBackClick implements View.OnClickListener {
    final ShowImageActivity_ activity;

    ShowImageBackClick(ShowImageActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
