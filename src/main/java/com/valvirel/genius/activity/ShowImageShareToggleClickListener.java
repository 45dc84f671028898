/*
 * Click handler that toggles the image viewer's share block and keeps the share button's label in
 * step with it.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.R;

final class ShowImageShareToggleClickListener implements View.OnClickListener {
    final ShowImageActivity_ activity; // outer class

    ShowImageShareToggleClickListener(ShowImageActivity_ activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        final ShowImageActivity activity = this.activity;
        // If the block is visible, the label goes back to img_share and the block hides at once.
        // Otherwise the label becomes cancel and showShare displays the block.
        if (activity.shareBlock.getVisibility() == View.VISIBLE) {
            activity.shareButton.setText(R.string.img_share);
            activity.shareBlock.setVisibility(View.GONE);
        } else {
            activity.shareButton.setText(R.string.cancel);
            activity.showShare(activity.shareBlock);
        }
    }
}
