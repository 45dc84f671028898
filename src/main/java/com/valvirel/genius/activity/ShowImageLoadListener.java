package com.valvirel.genius.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;

final class ShowImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ShowImageActivity activity;

    ShowImageLoadListener(ShowImageActivity activity) { this.activity = activity; }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    /**
     * Failure and cancel, the no-bitmap ends, only hide the loader, so bottomAction stays hidden.
     */
    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.loadingView.setVisibility(View.GONE);
    }

    /**
     * The bitmap is kept on the activity, and update() runs before the zoom reset.
     */
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        activity.mainImage.setImageBitmap(bitmap);
        activity.bitmap = bitmap;
        activity.photoViewAttacher.update();
        uk.co.senab.photoview.PhotoViewAttacher attacher = activity.photoViewAttacher;
        ImageView imageView = attacher.getImageView();
        // These are integer halves: a right edge of 1081 gives 540.
        if (imageView != null) {
            // reset the zoom to 1x around the image centre
            attacher.setScale(1.0F, imageView.getRight() / 2, imageView.getBottom() / 2, false);
        }
        activity.loadingView.setVisibility(View.GONE);
        activity.bottomAction.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        activity.loadingView.setVisibility(View.GONE);
    }
}
