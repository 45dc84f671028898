package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageDisplayer implements com.d.a.b.c.a_2 {
    @Override
    public final void a(Bitmap bitmap, com.d.a.b.e.a_2 target) {
        if (target instanceof com.d.a.b.e.b_2) {
            final ImageView view = (ImageView) target.d();
            view.post(new SetImageRunnable(this, view, bitmap));
            return;
        }
        throw new IllegalArgumentException("");
    }
}
