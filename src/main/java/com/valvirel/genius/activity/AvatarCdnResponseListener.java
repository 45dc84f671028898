/*
 * Handles the reply to an avatar upload for an AccountActivity.UploadAvatarTask. It reads the CDN
 * URL from the JSON body and asks SmartApi to set it as the user's avatar, with
 * ClearCacheResponseListener on success and UpdateErrorListener on failure.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;
import android.util.Log;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.hash.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

final class AvatarCdnResponseListener
    implements com.android.volley.Response.Listener
{

    AvatarCdnResponseListener(AccountActivity.UploadAvatarTask uploadavatartask)
    {
        owner = uploadavatartask;
    }

    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonobject = (JSONObject)obj;
        try
        {
            // Expects a body shaped like {"data":{"CdnUrl":...}}. A missing "data" object or
            // "CdnUrl" key throws JSONException, and an empty URL fails the check below; both
            // cases skip the update.
            String cdnUrl = jsonobject.getJSONObject("data").getString("CdnUrl");
            if (!TextUtils.isEmpty(cdnUrl))
            {
                SmartApi.peekInstance().updateUserInfo(UserSession.getUserToken(), cdnUrl, null, new ClearCacheResponseListener(this, cdnUrl), new UpdateErrorListener(this));
            }
            return;
        }
        catch (JSONException jsonexception)
        {
            Log.e("Account", "");
        }
    }

    final AccountActivity.UploadAvatarTask owner;
}
