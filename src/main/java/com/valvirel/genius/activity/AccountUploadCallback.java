/*
 * Handles the server reply to an avatar upload. It reads the image URL from the reply's data
 * object and, if one is present, sends it with the stored token to the user-info update call,
 * whose success and error callbacks finish the flow.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;
import android.util.Log;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.genius.util.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountUploadCallback implements com.android.volley.Response.Listener {
    final AccountActivity.AvatarUploadTask owner;

    AccountUploadCallback(AccountActivity.AvatarUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            String imgUrl = ((JSONObject)response).getJSONObject("data").getString("");
            // An empty or missing URL ends the flow quietly, with no update request and no
            // message.
            if (!TextUtils.isEmpty(imgUrl)) {
                SmartApiClient.getInstanceOrNull().updateUserInfo(UserPrefs.getToken(), imgUrl, null, new AccountUploadSuccessCallback(this, imgUrl), new AccountUploadErrorCallback(this));
            }
        } catch (JSONException e) {
            // A malformed reply, such as one without a data object, is only logged and the user
            // sees nothing.
            Log.e("Account", "");
        }
    }
}
