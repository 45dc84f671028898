/*
 * Keeps the gallery adapter's selection list in step with its thumbnail checkboxes. It refreshes
 * the count label after each add or remove.
 */
package com.valvirel.genius.fragment.adapter;

import android.net.Uri;
import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final GalleryPagerAdapter adapter;

    CheckedChangeListener(GalleryPagerAdapter pagerAdapter) {
        adapter = pagerAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The tag is the image Uri set by the gallery adapter and re-set by ReloadRunnable, so a
        // checkbox always reports the image it currently shows.
        Uri uri = (Uri) compoundButton.getTag();
        if (isChecked) {
            adapter.selectedUris.add(uri);
            adapter.updateSelectedLabel();
        } else {
            adapter.selectedUris.remove(uri);
            adapter.updateSelectedLabel();
        }
    }
}
