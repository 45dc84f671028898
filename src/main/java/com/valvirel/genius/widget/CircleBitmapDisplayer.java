package com.valvirel.genius.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * @brief 显示圆形的bitmap
 *
 */
public final class CircleBitmapDisplayer implements com.d.a.b.c.a_2 {

    private int radius = 0;

    /**
     * 显示阴影的屏幕dp值
     */
    public CircleBitmapDisplayer(Context context, int radius) {
        // dp to px with rounding. Example: 4dp at density 2.75 gives 11.5, stored as 11. A radius
        // of zero or below, or no resources, leaves 0 and no shadow.
        if (radius > 0) {
            Resources res = context.getResources();
            if (res != null) {
                this.radius = (int)(res.getDisplayMetrics().density * radius + 0.5f);
            }
        }
    }

    @Override
    public final void a(Bitmap bitmap, com.d.a.b.e.a_2 imageAware) {
        if (!(imageAware instanceof com.d.a.b.e.b_2)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        // The converted radius becomes the shadow radius of the drawable.
        CircleDrawable drawable = new CircleDrawable(bitmap, this.radius);
        drawable.useSoftwareLayer(imageAware.d());
        imageAware.a(drawable);
    }

}
