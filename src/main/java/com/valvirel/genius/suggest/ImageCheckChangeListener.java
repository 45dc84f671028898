package com.valvirel.genius.suggest;

import android.net.Uri;
import android.widget.CompoundButton;

/**
 * Keeps ImagePickerFragment.selectedUris in step with each checkbox, using the Uri tagged on the
 * box, and refreshes the count label after every change.
 */
final class ImageCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ImagePickerFragment fragment;

    ImageCheckChangeListener(ImagePickerFragment imagePickerFragment) {
        fragment = imagePickerFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final Uri uri = (Uri) buttonView.getTag();
        if (isChecked) {
            fragment.selectedUris.add(uri);
            fragment.updateSelectedCount();
        } else {
            // remove drops the first equal Uri. clearSelection detaches this listener while
            // unchecking, so this branch does not run then.
            fragment.selectedUris.remove(uri);
            fragment.updateSelectedCount();
        }
    }
}
