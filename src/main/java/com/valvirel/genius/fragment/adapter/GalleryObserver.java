/*
 * Watches the external image store for the gallery adapter and schedules a delayed thumbnail
 * reload on the adapter's handler after each change.
 */
package com.valvirel.genius.fragment.adapter;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class GalleryObserver extends ContentObserver {

    final GalleryPagerAdapter adapter;

    GalleryObserver(GalleryPagerAdapter pagerAdapter, Handler handler) {
        super(handler);
        adapter = pagerAdapter;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // Each change schedules its own reload 800 ms later, so several quick changes lead to
        // several reloads.
        adapter.handler.postDelayed(new ReloadRunnable(this), 800L);
    }
}
