package com.valvirel.genius.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class ShowImageLoadListener implements com.d.a.b.f.a_2 {
    final ShowImageActivity activity;

    ShowImageLoadListener(ShowImageActivity activity) { this.activity = activity; }

    /**
     * Both no-bitmap callbacks, a() and b(), only hide the loader, so bottomAction stays hidden.
     */
    @Override
    public final void a() {
        activity.loadingView.setVisibility(View.GONE);
    }

    /**
     * The bitmap is kept on the activity, and k() runs before the zoom reset.
     */
    @Override
    public final void a(Bitmap bitmap) {
        activity.mainImage.setImageBitmap(bitmap);
        activity.bitmap = bitmap;
        activity.photoViewAttacher.k();
        uk.co.senab.photoview.d_2 attacher = activity.photoViewAttacher;
        ImageView imageView = attacher.c();
        // These are integer halves: a right edge of 1081 gives 540.
        if (imageView != null) {
            // reset the zoom to 1x around the image centre
            attacher.a(1.0F, imageView.getRight() / 2, imageView.getBottom() / 2, false);
        }
        activity.loadingView.setVisibility(View.GONE);
        activity.bottomAction.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
