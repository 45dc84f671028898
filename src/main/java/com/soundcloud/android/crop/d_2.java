/*
 * Click listener that passes each click to CropImageActivity.access$4300 with the activity it was
 * built with.
 */
package com.soundcloud.android.crop;

import android.view.View;

final class d_2 implements View.OnClickListener {

    final CropImageActivity a;

    d_2(CropImageActivity cropImageActivity) {
        a = cropImageActivity;
    }

    @Override
    public final void onClick(View view) {
        CropImageActivity.access$4300(a);
    }

}
