/*
 * Sends the tapped thumbnail to the callback as a preview list: the whole current selection if the
 * image is selected, otherwise just that image.
 */
package com.valvirel.genius.fragment.adapter;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener {

    final GalleryPagerAdapter adapter;
    final GalleryPagerAdapter.GalleryCallback callback;

    ImageClickListener(GalleryPagerAdapter pagerAdapter,
                       GalleryPagerAdapter.GalleryCallback galleryCallback) {
        adapter = pagerAdapter;
        callback = galleryCallback;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<Uri> uris = new ArrayList<>();
        // The tag is the image Uri from the adapter or from the last reload.
        Uri uri = (Uri) view.getTag();
        // a selected image previews the whole selection
        if (adapter.selectedUris.contains(uri)) {
            uris.addAll(adapter.selectedUris);
        } else {
            uris.add(uri);
        }
        // The list is built even when no callback is set, and it is then dropped.
        if (callback != null) {
            callback.onPreview(uris);
        }
    }
}
