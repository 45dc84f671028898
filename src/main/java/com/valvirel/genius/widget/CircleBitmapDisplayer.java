/*
 * Shows a loaded image as a circle inside an ImageView for the image loader. The constructor
 * converts the dp shadow size to pixels once. Each display call wraps the bitmap in a
 * CircleDrawable, switches the wrapped view to a software layer so the shadow renders, and then
 * sets the drawable.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * @brief 显示圆形的bitmap
 *
 */
public final class CircleBitmapDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {

    private int radius = 0;

    /**
     * 显示阴影的屏幕dp值
     */
    public CircleBitmapDisplayer(Context context, int radius) {
        if (radius > 0) {
            Resources res = context.getResources();
            if (res != null) {
                // Rounds dp to the nearest pixel: density 2.0 with radius 4 gives (int)(8.5) = 8.
                // The value stays 0 when radius is not positive or the resources are null.
                this.radius = (int)(res.getDisplayMetrics().density * radius + 0.5f);
            }
        }
    }

    @Override
    public final void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware,
            com.nostra13.universalimageloader.core.assist.LoadedFrom loadedFrom) {
        if (!(imageAware instanceof com.nostra13.universalimageloader.core.imageaware.ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        CircleDrawable drawable = new CircleDrawable(bitmap, this.radius);
        drawable.useSoftwareLayer(imageAware.getWrappedView());
        imageAware.setImageDrawable(drawable);
    }

}
