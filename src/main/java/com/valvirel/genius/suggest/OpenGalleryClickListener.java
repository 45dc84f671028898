/*
 * On a tap of the gallery button, logs an Image analytics event with a name value and hands the
 * fragment to PhotoUtils.pickImageFromFragment. Nothing happens once the fragment has no activity.
 */
package com.valvirel.genius.suggest;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.valvirel.genius.PhotoUtils;

import java.util.HashMap;
import java.util.Map;

final class OpenGalleryClickListener implements android.view.View.OnClickListener {

    final ImagePickerFragment fragment;

    OpenGalleryClickListener(ImagePickerFragment imagePickerFragment) {
        fragment = imagePickerFragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Map<String, String> eventInfo = new HashMap<>();
            eventInfo.put("name", "照片");
            com.umeng.analytics.MobclickAgent.onEvent(activity, "Image", eventInfo);
            PhotoUtils.pickImageFromFragment(fragment);
        }
    }
}
