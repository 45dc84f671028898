/*
 * Shows a single image in a PhotoView that the user can zoom. The image URI can be set before or
 * after the view exists: setImageUri stores it, and onCreateView applies the stored value once the
 * view is built.
 */
package com.valvirel.genius.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder;

import uk.co.senab.photoview.PhotoView;

public final class PhotoPreviewFragment extends BaseFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.rc_preview_photo, container, false);
        // The cast needs the root of rc_preview_photo to be a PhotoView itself.
        photoView = (PhotoView) view;
        // This applies a URI that was set before the view existed. If none was set, nothing is
        // shown yet.
        setImageUri(imageUri);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setImageUri(final Uri imageUri) {
        this.imageUri = imageUri;
        // The image is displayed only when both the URI and the view are present. A call made
        // before the view exists just stores the URI.
        if (this.imageUri != null && this.photoView != null) {
            BaseViewHolder.displayImage(this.imageUri.toString(), this.photoView);
        }
    }

    PhotoView photoView;
    Uri imageUri;
}
