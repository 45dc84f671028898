/*
 * Opens the picture preview screen when an image view is clicked. It passes either the whole
 * current selection or just the clicked image, and asks the picker fragment for the result.
 */
package com.valvirel.genius.suggest;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvirel.genius.activity.PreviewPictureActivity;

import java.util.ArrayList;

final class PreviewClickListener implements View.OnClickListener {

    final ImagePickerFragment target;

    PreviewClickListener(ImagePickerFragment target) {
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        ArrayList<Uri> selectedImages = new ArrayList<>();
        // The clicked view must carry its image Uri as its tag.
        Uri uri = (Uri) v.getTag();
        // A clicked image that is already selected previews every selected Uri; otherwise only the
        // clicked one is shown, e.g. selection [A, B] and a click on C gives [C].
        if (target.selectedUris.contains(uri)) {
            selectedImages.addAll(target.selectedUris);
        } else {
            selectedImages.add(uri);
        }
        //预览界面
        Intent intent = new Intent(target.getActivity(), PreviewPictureActivity.class);
        intent.putExtra("ArrayList", selectedImages);
        // The result comes back to the picker fragment's onActivityResult under request code 4099.
        target.startActivityForResult(intent, 4099);
    }
}
