/*
 * Handles the app icon configuration reply during login. It stores the assistant icon in
 * UserSession, saves the icon with the assistant id and the app name, and then connects the IM
 * client.
 */
package com.valvirel.genius.activity;

import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;

final class AppConfigResponseListener
    implements com.android.volley.Response.Listener
{

    AppConfigResponseListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onResponse(Object obj)
    {
        ImgConfig imgconfig = (ImgConfig)obj;
        UserSession.setGeniusAvatar(imgconfig.getGeniusIcon());
        UserSession.saveUserInfo(UserSession.getGeniusId(), imgconfig.getGeniusIcon(), activity.getResources().getString(R.string.app_name));
        // Uses the same activity.connectCallback as the other connect paths, so success and
        // failure are handled in one place.
        RcIM.getInstance().connect(UserSession.getRcToken(), activity.connectCallback);
    }

    final LoginActivity activity;
}
