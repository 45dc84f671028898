/*
 * An image-loader display step that shows each loaded bitmap as a RoundedDrawable in an ImageView.
 * The radius, given in dp, is converted to pixels once in the constructor and then passed as the
 * drawable's border width.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

public final class RoundedDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {

    private int cornerRadius = 0;

    public RoundedDisplayer(Context context, int cornerRadius) {
        if (cornerRadius > 0) {
            Resources res = context.getResources();
            if (res != null) {
                // Converts dp to px, rounded to the nearest pixel; for example, 5 dp at density
                // 1.5 gives 7.5 + 0.5 = 8. A zero or negative value, or null resources, leave 0.
                this.cornerRadius = (int) (res.getDisplayMetrics().density * cornerRadius + 0.5f);
            }

        }
    }

    @Override
    public final void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware,
            com.nostra13.universalimageloader.core.assist.LoadedFrom loadedFrom) {
        // Only ImageViewAware targets are accepted; any other wrapper fails with
        // IllegalArgumentException.
        if (!(imageAware instanceof com.nostra13.universalimageloader.core.imageaware.ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        RoundedDrawable drawable = new RoundedDrawable(bitmap, cornerRadius);
        // The drawable's shadow border is rendered through a software layer on the wrapped view.
        drawable.enableSoftwareLayer(imageAware.getWrappedView());

        imageAware.setImageDrawable(drawable);
    }
}
