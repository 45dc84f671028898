package com.valvirel.genius.activity;

import android.os.Bundle;

import com.valvirel.genius.util.UserPrefs;
import rong.im.RongConnectionManager;

public class ConvListConvertActivity extends BaseActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects to Rong with the stored user id as soon as the page is created.
        RongConnectionManager.getInstance().connect(UserPrefs.getUserId(), new RongConnectListener(this));
    }
}
