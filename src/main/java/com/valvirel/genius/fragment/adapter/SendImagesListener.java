/*
 * Hands the current selection to the callback's onSend as a copied list and then clears the
 * selection and its checkboxes.
 */
package com.valvirel.genius.fragment.adapter;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

final class SendImagesListener implements View.OnClickListener {

    final GalleryPagerAdapter adapter;
    final GalleryPagerAdapter.GalleryCallback callback;

    SendImagesListener(GalleryPagerAdapter pagerAdapter,
                       GalleryPagerAdapter.GalleryCallback galleryCallback) {
        adapter = pagerAdapter;
        callback = galleryCallback;
    }

    @Override
    public final void onClick(View view) {
        // With no callback or nothing selected, the tap does nothing and the selection is kept.
        if (callback != null && adapter.selectedUris.size() > 0) {
            // A copy, so the clearSelection call after onSend does not empty the list the callback
            // got.
            ArrayList<Uri> uris = new ArrayList<>();
            Iterator<Uri> iterator = adapter.selectedUris.iterator();
            while (iterator.hasNext()) {
                Uri uri = iterator.next();
                uris.add(uri);
            }
            callback.onSend(uris);
            adapter.clearSelection();
        }
    }
}
