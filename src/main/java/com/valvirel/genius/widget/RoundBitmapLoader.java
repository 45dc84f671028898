package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class RoundBitmapLoader implements com.d.a.b.c.a_2 {

    @Override
    public final void a(Bitmap bitmap, com.d.a.b.e.a_2 imageAware) {
        // Only b_2 targets are accepted, because d() is cast to ImageView; anything else throws.
        if (imageAware instanceof com.d.a.b.e.b_2) {
            ImageView imageView = (ImageView) imageAware.d();
            imageView.post(new RoundBitmapTask(this, imageView, bitmap));
        } else {
            throw new IllegalArgumentException("");
        }
    }

}
