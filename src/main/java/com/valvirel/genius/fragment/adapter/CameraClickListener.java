/*
 * Forwards a tap on the gallery panel's camera entry to the callback's onCamera. A null callback
 * makes the tap do nothing.
 */
package com.valvirel.genius.fragment.adapter;

import android.view.View;

final class CameraClickListener implements View.OnClickListener {

    final GalleryPagerAdapter adapter;
    final GalleryPagerAdapter.GalleryCallback callback;

    CameraClickListener(GalleryPagerAdapter pagerAdapter,
                        GalleryPagerAdapter.GalleryCallback galleryCallback) {
        adapter = pagerAdapter;
        callback = galleryCallback;
    }

    @Override
    public final void onClick(View view) {
        if (callback != null) {
            callback.onCamera();
        }
    }
}
