/*
 * Click handler on the image viewer that calls the activity's saveImage method and does nothing
 * else.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ShowImageDismissClickListener implements View.OnClickListener {
    final ShowImageActivity_ activity;

    ShowImageDismissClickListener(ShowImageActivity_ activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.saveImage();
    }
}
