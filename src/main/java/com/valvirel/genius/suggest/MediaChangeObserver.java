/*
 * Watches the external image collection for ImagePickerFragment. On each two-argument onChange it
 * posts a ReloadImagesRunnable on the fragment's handler, to run 800 ms later.
 */
package com.valvirel.genius.suggest;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class MediaChangeObserver extends ContentObserver {
    final ImagePickerFragment fragment;

    MediaChangeObserver(ImagePickerFragment imagePickerFragment, Handler handler) {
        super(handler);
        this.fragment = imagePickerFragment;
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
        // Every change posts its own runnable, so a burst of changes produces several reloads
        // rather than one.
        fragment.handler.postDelayed(new ReloadImagesRunnable(this), 800L);
    }
}
