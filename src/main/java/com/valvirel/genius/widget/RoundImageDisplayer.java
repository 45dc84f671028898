/*
 * Display hook for the image loader that accepts only ImageViewAware targets and throws otherwise.
 * It posts a RoundImageTask to the wrapped ImageView, so the rounded drawable is set on the view's
 * UI thread.
 */
package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class RoundImageDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {
    @Override
    public final void display(Bitmap loadedBitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware,
            com.nostra13.universalimageloader.core.assist.LoadedFrom loadedFrom) {
        if (!(imageAware instanceof com.nostra13.universalimageloader.core.imageaware.ImageViewAware)) throw new IllegalArgumentException("");
        ImageView imageView = ((ImageView) imageAware.getWrappedView());
        imageView.post(new RoundImageTask(this, imageView, loadedBitmap));
    }
}
