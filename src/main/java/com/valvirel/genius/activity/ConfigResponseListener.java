/*
 * Applies the image config returned to the splash screen. It stores the genius icon in
 * UserSession, either shows the cached splash image or preloads a new one, then records the new
 * splash URL and the user info.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.common.ImageDisplayConstants;
import io.rong.im.provider.holder.BaseViewHolder;

final class ConfigResponseListener implements com.android.volley.Response.Listener {
    final SplashActivity splashActivity;

    ConfigResponseListener(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onResponse(final Object o) {
        final ImgConfig imgConfig = (ImgConfig)o;
        UserSession.setGeniusAvatar(imgConfig.getGeniusIcon());
        // A changed splash image is only preloaded here; an unchanged one is shown right away
        if (!TextUtils.equals(UserSession.getSplashImg(), imgConfig.getSplashIcon())) {
            // With a null listener the image only goes into the loader's cache; it is displayed on
            // a later launch, once the stored URL matches.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(imgConfig.getSplashIcon(), ImageDisplayConstants.getInstants().getImageOption(), null);
        }
        else if (!TextUtils.isEmpty(UserSession.getSplashImg())) {
            BaseViewHolder.displayImage(UserSession.getSplashImg(), this.splashActivity.splashImage);
        }
        // This is saved only after the comparison above, because saving it first would make the
        // two URLs always equal.
        UserSession.setSplashImg(imgConfig.getSplashIcon());
        UserSession.saveUserInfo(UserSession.getGeniusId(), imgConfig.getGeniusIcon(), this.splashActivity.getResources().getString(R.string.app_name));
    }
}
