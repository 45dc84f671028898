/*
 * Common base activity that reports resume and pause to the Umeng analytics agent, provides shared
 * Volley listeners bound to the activity, and exposes the location client held by the application.
 */
package com.valvirel.genius.activity;

import android.support.v4.app.FragmentActivity;

import com.android.volley.Response;
import com.baidu.location.LocationClient;
import com.valvirel.genius.BaseApplication;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
    protected Response.Listener<String> stringListener = new BaseResponseListener(this);
    protected Response.ErrorListener listener = new BaseActivityErrorListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Casts the application, so the app's Application class must be BaseApplication or this throws
     * ClassCastException.
     */
    public final LocationClient getLocationClient(){
        return ((BaseApplication) this.getApplication()).locationClient;
    }
}
