/*
 * Save button handler on the nickname screen. It reads the typed name and, if it is not empty,
 * sends it to the server with the stored user token. EditNameResponseListener and
 * EditNameErrorListener handle success and failure.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;
import android.view.View;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.hash.UserSession;

final class SaveNameClickListener
        implements View.OnClickListener
{
    final EditNameActivity_ activity;

    SaveNameClickListener(EditNameActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        EditNameActivity editNameActivity = this.activity;
        String name = editNameActivity.nameEditor.getText().toString();
        // An empty field sends nothing and gives no feedback, while whitespace-only text counts as
        // not empty and is sent.
        if (!TextUtils.isEmpty(name)) {
            SmartApi.peekInstance().updateUserInfo(UserSession.getUserToken(), null, name, new EditNameResponseListener(editNameActivity, name), new EditNameErrorListener(editNameActivity));
        }
    }
}
