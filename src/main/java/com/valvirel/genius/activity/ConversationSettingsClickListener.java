/*
 * Click handler that sends a Home analytics event whose name parameter marks the menu click, then
 * opens the settings screen from ConversationActivity. The builder is given request code -1, and
 * the base context, not the activity, is passed to the analytics call.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class ConversationSettingsClickListener
    implements android.view.View.OnClickListener
{

    final ConversationActivity activity;

    ConversationSettingsClickListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    @Override
    public final void onClick(View view) {
        Context context =  activity.getBaseContext();
        final HashMap paramsMap = new HashMap();
        paramsMap.put("name", "点击进入菜单");
        MobclickAgent.onEvent(context, "Home", paramsMap);
        SettingActivity_.intentBuilder(activity).startForResult(-1);

    }

}
