/*
 * Runnable that passes the activity and its stored bitmap to CropImageActivity.access$5100, on
 * whatever thread runs it.
 */
package com.soundcloud.android.crop;

import android.graphics.Bitmap;

final class g implements Runnable {

    final CropImageActivity b;
    final Bitmap a;

    g(CropImageActivity cropImageActivity, Bitmap bitmap) {
        this.b = cropImageActivity;
        this.a = bitmap;
    }

    @Override
    public final void run() {
        CropImageActivity.access$5100(b, a);
    }

}
