/*
 * Click handler that closes the image viewer by calling finish on its activity directly.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ShowImageFinishClickListener implements View.OnClickListener {
    final ShowImageActivity_ activity;

    ShowImageFinishClickListener(ShowImageActivity_ activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
