/*
 * Forwards a tap on the open-gallery entry to the callback's onOpenGallery, if one is set.
 */
package com.valvirel.genius.fragment.adapter;

import android.view.View;

final class OpenGalleryListener implements View.OnClickListener {
    final GalleryPagerAdapter adapter;
    final GalleryPagerAdapter.GalleryCallback callback;

    OpenGalleryListener(GalleryPagerAdapter pagerAdapter,
                        GalleryPagerAdapter.GalleryCallback galleryCallback) {
        adapter = pagerAdapter;
        callback = galleryCallback;
    }

    @Override
    public final void onClick(View view) {
        if (callback != null) {
            callback.onOpenGallery();
        }
    }
}
