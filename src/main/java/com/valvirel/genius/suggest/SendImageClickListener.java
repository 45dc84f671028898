/*
 * Sends the checked images in the order they were checked, then clears the selection; with nothing
 * checked, a tap does nothing.
 */
package com.valvirel.genius.suggest;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

final class SendImageClickListener implements android.view.View.OnClickListener {

    final ImagePickerFragment fragment;

    SendImageClickListener(ImagePickerFragment imagePickerFragment) {
        fragment = imagePickerFragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.selectedUris.size() > 0) {
            // The copy keeps the list handed to sendImages apart from selectedUris, which
            // clearSelection empties right after.
            ArrayList<Uri> tempUris = new ArrayList<>();
            for (Uri uri : fragment.selectedUris) {
                tempUris.add(uri);
            }
            ImagePickerFragment.sendImages(tempUris);
            fragment.clearSelection();
        }
    }
}
