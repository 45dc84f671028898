/*
 * Runnable queued by ImageDisplayer through View.post; it wraps the loaded bitmap in a rounded
 * drawable and sets it on the view.
 */
package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valvirel.genius.R;

final class SetImageRunnable implements Runnable {
    final ImageDisplayer owner;
    final ImageView view;
    final Bitmap bitmap;

    SetImageRunnable(final ImageDisplayer owner, final ImageView view, final Bitmap bitmap) {
        this.owner = owner;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The corner radius is the card_round_size dimension converted to whole pixels; the margin
        // is 0, so the image fills the view to its edges.
        view.setImageDrawable(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable(bitmap,
                view.getResources().getDimensionPixelSize(R.dimen.card_round_size), 0));
    }
}
