/*
 * Sends analytics events through MobclickAgent, each with a single name attribute. The welcome and
 * duration events also carry a numeric value in seconds.
 */
package com.valvirel.genius.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Event Reporter.
 */
public final class EventReporter {
    /**
     * 欢迎界面事件
     * @param seconds 时长
     */
    public static void reportWelcomeView(Context context, int seconds) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "查看");
        // onEventValue attaches seconds as the event's numeric value, so view times can be
        // aggregated under Welcome.
        MobclickAgent.onEventValue(context, "Welcome", map, seconds);
    }

    /**
     * 图片事件
     */
    public static void reportImageSend(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "发送");
        // Plain count event with no value; each call records one image send.
        MobclickAgent.onEvent(context, "Image", map);
    }

    /**
     * 时长统计
     * @param seconds 时长
     */
    public static void reportDuration(Context context, int seconds, String eventKey) {
        HashMap<String, String> map = new HashMap<>();
        // The caller's key becomes the name attribute, so all durations share one Duration event
        // and are told apart by name.
        map.put("name", eventKey);
        MobclickAgent.onEventValue(context, "Duration", map, seconds);
    }

}
