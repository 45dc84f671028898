/*
 * Re-queries the newest images and points the existing tiles at them in order. No tiles are added
 * or removed, so with fewer images than tiles the extra tiles keep their old Uris, and extra
 * images are not shown.
 */
package com.valvirel.genius.suggest;

import android.net.Uri;

import java.util.ArrayList;

import rong.im.provider.holder.BaseViewHolder;

final class ReloadImagesRunnable implements Runnable {

    final MediaChangeObserver observer;

    ReloadImagesRunnable(MediaChangeObserver observer1) {
        observer = observer1;
    }

    @Override
    public final void run() {
        ArrayList uris = ImagePickerFragment.queryRecentImages(observer.fragment.getContext());
        // The selection is cleared first, so no checked Uri outlives the tile it was on.
        observer.fragment.clearSelection();
        int i = 0;
        while ((i < observer.fragment.imageViews.size()) && (i < uris.size())) {
            Uri uri = (Uri) uris.get(i);
            observer.fragment.checkBoxes.get(i).setTag(uri);
            observer.fragment.imageViews.get(i).setTag(uri);
            BaseViewHolder.loadImageOptionsB(uri.toString(), observer.fragment.imageViews.get(i));
            i++;
        }
    }
}
