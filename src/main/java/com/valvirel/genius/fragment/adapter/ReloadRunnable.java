/*
 * Reloads the gallery strip after a store change: it queries the newest images again and clears
 * the selection. Then it retags and redisplays the existing thumbnail slots in order.
 */
package com.valvirel.genius.fragment.adapter;

import android.net.Uri;

import io.rong.im.provider.holder.BaseViewHolder;

import java.util.ArrayList;

final class ReloadRunnable implements Runnable {

    final GalleryObserver observer;

    ReloadRunnable(GalleryObserver galleryObserver) {
        observer = galleryObserver;
    }

    @Override
    public final void run() {
        ArrayList uris = observer.adapter.queryRecentImages();
        // Cleared first, because the slots are about to show different images.
        observer.adapter.clearSelection();
        // reuse the existing thumbnails for the newest images
        for (int index = 0;
            index < observer.adapter.imageViews.size() && index < uris.size(); index++) {
            Uri uri = (Uri) uris.get(index);
            observer.adapter.checkBoxes.get(index).setTag(uri);
            observer.adapter.imageViews.get(index).setTag(uri);
            BaseViewHolder.displayImage(uri.toString(), observer.adapter.imageViews.get(index));
        }
    }
}
