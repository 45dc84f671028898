/*
 * Back button handler for the login screen: it logs a "Login" analytics event, then finishes the
 * activity.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

final class LoginBackClickListener
    implements android.view.View.OnClickListener
{

    LoginBackClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        LoginActivity loginactivity = activity;
        Context context = loginactivity.getBaseContext();
        HashMap hashmap = new HashMap();
        // One "name" entry is the only parameter attached. WxLoginClickListener sends the same
        // event id with a different name value, so this value tells the two actions apart.
        hashmap.put("name", "\u8FD4\u56DE");
        com.umeng.analytics.MobclickAgent.onEvent(context, "Login", hashmap);
        loginactivity.finish();
    }

    final LoginActivity_ activity;
}
