/*
 * Handles the last guide step's next button. It posts a MenuEvent carrying false on the default
 * EventBus, logs the step to analytics, then leaves the guide through back handling.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.view.View;

import io.rong.im.model.Event;

import java.util.HashMap;

final class GuideNextClickListener
        implements View.OnClickListener
{
    final GuideActivity_ parent;

    GuideNextClickListener(GuideActivity_ parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view)
    {
        GuideActivity guideActivity = this.parent;
        de.greenrobot.event.EventBus.getDefault().post(new Event.MenuEvent(false));
        Context context = guideActivity.getBaseContext();
        // The analytics event carries one name parameter that identifies this button, and is sent
        // under the Guide event id.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", "引导图3-下一步");
        com.umeng.analytics.MobclickAgent.onEvent(context, "Guide", params);
        // Back handling runs last, after the event and the analytics call have been issued.
        guideActivity.onBackPressed();
    }
}
