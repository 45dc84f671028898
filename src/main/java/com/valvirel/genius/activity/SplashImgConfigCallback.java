/*
 * Applies the image config reply on the splash screen. It stores the genius icon as the region,
 * then compares the stored user tag with the reply's splash icon: a changed value starts a
 * background image load, and an unchanged non-empty value is shown in the splash image view. The
 * splash icon then becomes the stored tag, and the user info is saved with the genius icon and the
 * app name.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.genius.R;
import com.valvirel.genius.util.UserPrefs;

import rong.im.common.ImageOptionsManager;
import rong.im.provider.holder.BaseViewHolder;

final class SplashImgConfigCallback implements com.android.volley.Response.Listener {
    final SplashActivity activity;

    SplashImgConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        ImgConfig img = (ImgConfig)response;
        UserPrefs.setRegion(img.getGeniusIcon());
        if (!TextUtils.equals(UserPrefs.getUserTag(), img.getSplashIcon())) {
            // No listener is passed, so nothing is shown in the view from this load.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(img.getSplashIcon(), ImageOptionsManager.getInstance().getDefaultOptions(), null);
        } else if (!TextUtils.isEmpty(UserPrefs.getUserTag())) {
            BaseViewHolder.loadImageOptionsB(UserPrefs.getUserTag(), this.activity.splashImage);
        }
        UserPrefs.setUserTag(img.getSplashIcon());
        UserPrefs.saveUserInfo(UserPrefs.getUserName(), img.getGeniusIcon(), this.activity.getResources().getString(R.string.app_name));
    }
}
