/*
 * Routes a click on any view to the image picker fragment's openCamera, using the fragment passed
 * in at construction.
 */
package com.valvirel.genius.suggest;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {

    final ImagePickerFragment target;

    ForwardClickListener(ImagePickerFragment target) {
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        target.openCamera();
    }
}
