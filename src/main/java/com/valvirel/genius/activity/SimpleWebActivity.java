/*
 * Tracks how long a web page screen stays open and reports it as an analytics event named by the
 * page title. onResume records the start time and onDestroy reports the elapsed time.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SimpleWebActivity extends Activity {
    private long resumeTime = 0;

    WebView webView;

    TextView titleView;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Measures from the latest onResume, not first creation, so time before an earlier pause
        // is not counted.
        int duration = (int) (SystemClock.elapsedRealtime() - resumeTime);
        // titleView must be bound before destroy; the subclass sets it when the layout is applied.
        String name = titleView.getText().toString();
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("name", name);
        MobclickAgent.onEventValue(getBaseContext(), "SettingItem", attrs, duration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        resumeTime = SystemClock.elapsedRealtime();
    }
}
