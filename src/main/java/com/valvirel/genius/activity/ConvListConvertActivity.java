package com.valvirel.genius.activity;

import android.os.Bundle;

import com.valvirel.genius.hash.UserSession;
import io.rong.im.RcIM;

public class ConvListConvertActivity extends BaseActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects to Rong with the stored IM token as soon as the page is created.
        RcIM.getInstance().connect(UserSession.getRcToken(), new RongConnectListener(this));
    }
}
