/*
 * Callback that recycles the bitmap it receives and then asks for garbage collection, so that
 * bitmap must not be drawn afterwards.
 */
package com.soundcloud.android.crop;

import android.graphics.Bitmap;

final class b_2 implements ImageViewTouchBase.a_2 {

    final CropImageActivity a;

    b_2(CropImageActivity cropImageActivity) {
        a = cropImageActivity;
    }

    @Override
    public final void a(Bitmap oldBitmap) {
        oldBitmap.recycle();
        System.gc();
    }

}
