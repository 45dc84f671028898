/*
 * Handles the login token reply. A nonzero error code or a missing user or IM token shows a
 * verification failure toast. Otherwise the phone, tokens, ids and expiry are stored in
 * UserSession, and the user info request is sent with activity.userInfoCallback as its listener.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

final class TokenResponseListener
    implements com.android.volley.Response.Listener
{

    TokenResponseListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onResponse(Object obj)
    {
        TokenJson tokenjson = (TokenJson)obj;
        // The button is re-enabled before the check, so both the failure branch and the success
        // branch leave it usable.
        activity.loginButton.setEnabled(true);
        if (tokenjson.getErrorCode() != 0 || TextUtils.isEmpty(tokenjson.getUToken()) || TextUtils.isEmpty(tokenjson.getRToken()))
        {
            Toast.makeText(activity, R.string.login_verify_fail, Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            UserSession.setPhoneNoAndMarkLaunched(activity.phoneNumber);
            UserSession.setRcToken(tokenjson.getRToken());
            UserSession.setGeniusId(tokenjson.getGeniusId());
            UserSession.setUserToken(tokenjson.getUToken());
            UserSession.setUserId(tokenjson.getUserId());
            UserSession.setTokenExpire(tokenjson.getTokenExpire());
            // The assistant is saved with whatever avatar is cached now; AppConfigResponseListener
            // saves it again once the icon has been fetched.
            UserSession.saveUserInfo(tokenjson.getGeniusId(), UserSession.getGeniusAvatar(), activity.getResources().getString(R.string.app_name));
            SmartApi.getInstance(activity).getUserInfo(tokenjson.getUToken(), activity.userInfoCallback, activity.listener);
            return;
        }
    }

    final LoginActivity activity;
}
