/*
 * Handles the back control on the reminder list. On a tap it records an analytics event, then
 * closes the hosting activity. The activity is fetched from the fragment at click time rather than
 * stored.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

final class BackClickListener implements View.OnClickListener {
    final RemindFragment fragment;

    BackClickListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Calls MobclickAgent.onEvent with the activity, "Remind" and a one-entry map, then finishes the activity.
        Activity activity = fragment.getActivity();
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", "返回");
        MobclickAgent.onEvent(activity, "Remind", map);
        fragment.getActivity().finish();
    }
}
