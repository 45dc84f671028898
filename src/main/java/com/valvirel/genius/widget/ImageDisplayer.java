/*
 * Shows bitmaps loaded by Universal Image Loader with rounded corners. For an ImageViewAware
 * target it posts a SetImageRunnable to the wrapped view, so the drawable is set on that view's UI
 * thread rather than on the caller's thread.
 */
package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {
    @Override
    public final void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware target,
            com.nostra13.universalimageloader.core.assist.LoadedFrom loadedFrom) {
        if (target instanceof com.nostra13.universalimageloader.core.imageaware.ImageViewAware) {
            final ImageView view = (ImageView) target.getWrappedView();
            view.post(new SetImageRunnable(this, view, bitmap));
            return;
        }
        // Any other kind of ImageAware target is rejected, with an empty exception message.
        throw new IllegalArgumentException("");
    }
}
