package com.valvirel.genius.wxapi;

import com.a.a.u;
import com.a.a.z;

final class WXLoginErrorListener implements u.a_2 {

    WXLoginErrorListener(WXEntryActivity wxEntryActivity) {
        activity = wxEntryActivity;
    }
    final WXEntryActivity activity;

    @Override
    public final void onErrorResponse(z volleyError) {
        // Any request error posts 4098, which shows a toast and finishes the activity.
        activity.handler.sendEmptyMessage(4098);
    }
}
