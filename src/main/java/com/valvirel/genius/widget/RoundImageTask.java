/*
 * Runnable posted by RoundImageDisplayer. It wraps the loaded bitmap in a rounded drawable and
 * sets that drawable on the view.
 */
package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valvirel.genius.R;

final class RoundImageTask implements Runnable {
    final ImageView view;
    final Bitmap bitmap;
    final RoundImageDisplayer owner;

    RoundImageTask(RoundImageDisplayer owner, ImageView view, Bitmap bitmap) {
        super();
        this.owner = owner;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The corner radius is the image_round_size dimension converted to pixels. The final 0
        // gives the drawable no margin.
        view.setImageDrawable(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable(bitmap,
                view.getResources().getDimensionPixelSize(R.dimen.image_round_size), 0));
    }
}
