/*
 * Toggles ShowImageActivity_'s share container. When the container is visible, a click hides it
 * and resets infoText to img_share. Otherwise infoText becomes cancel and showShare reveals the
 * container.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.R;

final class ShowImageShareToggle implements View.OnClickListener {
    final ShowImageActivity_ activity;

    ShowImageShareToggle(ShowImageActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is View.VISIBLE. INVISIBLE and GONE both count as hidden, so a click in either state
        // calls showShare.
        if (this.activity.container.getVisibility() == 0) {
            this.activity.infoText.setText(R.string.img_share);
            this.activity.container.setVisibility(View.GONE);
            return;
        }
        this.activity.infoText.setText(R.string.cancel);
        ShowImageActivity showImageActivity = this.activity;
        showImageActivity.showShare(showImageActivity.container);
    }
}
