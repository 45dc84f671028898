/*
 * Handles the user info reply. For a valid user it posts a LoginEvent, copies the profile fields
 * into UserSession, and then either fetches the assistant icon or, if one is already cached,
 * connects the IM client directly. A null or invalid reply stops the flow here.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;
import io.rong.im.model.Event;

final class UserInfoResponseListener
    implements com.android.volley.Response.Listener
{

    UserInfoResponseListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onResponse(Object obj)
    {
        UserInfoJson userinfojson = (UserInfoJson)obj;
        if (userinfojson != null && !userinfojson.invalidUser())
        {
            de.greenrobot.event.EventBus.getDefault().post(new Event.LoginEvent(true));
            UserSession.setUserAvatar(userinfojson.getAvatar());
            UserSession.setUsername(userinfojson.getNickname());
            UserSession.setWechatName(userinfojson.getWeChatName());
            UserSession.setUserRegTime(userinfojson.getRegTime().longValue());
            UserSession.setPhoneNoAndMarkLaunched(userinfojson.getPhone());
            // fetch the assistant's icon first if it is not cached yet
            if (TextUtils.isEmpty(UserSession.getGeniusAvatar()))
            {
                SmartApi.getInstance(activity.getBaseContext()).getAppIcon(UserSession.getUserToken(), activity.imgConfigCallback, activity.failCallback);
                return;
            } else
            {
                RcIM.getInstance().connect(UserSession.getRcToken(), activity.connectCallback);
                return;
            }
        } else
        {
            return;
        }
    }

    final LoginActivity activity;
}
