/*
 * Universal Image Loader displayer that takes the ImageView behind an ImageViewAware and posts a
 * RoundBitmapTask to it. That task sets the bitmap as a rounded drawable.
 */
package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class RoundBitmapLoader implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {

    @Override
    public final void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware,
            com.nostra13.universalimageloader.core.assist.LoadedFrom loadedFrom) {
        // Only ImageViewAware targets are accepted, because getWrappedView() is cast to ImageView; anything else throws.
        if (imageAware instanceof com.nostra13.universalimageloader.core.imageaware.ImageViewAware) {
            ImageView imageView = (ImageView) imageAware.getWrappedView();
            // Posting runs the task from the view's message queue, after display returns, rather
            // than inside this call.
            imageView.post(new RoundBitmapTask(this, imageView, bitmap));
        } else {
            throw new IllegalArgumentException("");
        }
    }

}
