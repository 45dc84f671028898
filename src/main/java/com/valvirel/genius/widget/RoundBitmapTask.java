/*
 * Runnable posted by RoundBitmapLoader. It replaces the ImageView's drawable with a
 * RoundedDrawable of the loaded bitmap.
 */
package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valvirel.genius.R;

final class RoundBitmapTask implements Runnable {

    final RoundBitmapLoader owner;
    final ImageView imageView;
    final Bitmap bitmap;

    RoundBitmapTask(RoundBitmapLoader roundBitmapLoader, ImageView imageView, Bitmap bitmap) {
        owner = roundBitmapLoader;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The corner radius is the card_round_size dimension in pixels, and the final 0 is
        // RoundedDrawable's margin.
        imageView.setImageDrawable(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable(bitmap,
                imageView.getResources().getDimensionPixelSize(R.dimen.card_round_size), 0));
    }

}
