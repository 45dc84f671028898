package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class RoundImageDisplayer implements com.d.a.b.c.a_2 {
    @Override
    public final void a(Bitmap loadedBitmap, com.d.a.b.e.a_2 imageAware) {
        // Any other wrapper type throws with an empty message.
        if (!(imageAware instanceof com.d.a.b.e.b_2)) throw new IllegalArgumentException("");
        ImageView imageView = ((ImageView) imageAware.d());
        // The drawable is set later, through the view's message queue.
        imageView.post(new RoundImageTask(this, imageView, loadedBitmap));
    }
}
