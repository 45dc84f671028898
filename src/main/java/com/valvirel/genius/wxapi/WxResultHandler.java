/*
 * Acts on login and share results for WXEntryActivity, branching on msg.what. A successful login
 * stores the returned tokens and ids, then opens the login list marked as done. A failed login
 * opens the login list with the returned hash values so the user can log in by phone instead.
 * Every handled code finishes the activity; unknown codes are ignored.
 */
package com.valvirel.genius.wxapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valvirel.app.smartapi.json.WXLoginJson;
import com.valvirel.genius.R;
import com.valvirel.genius.activity.ListLoginActivity_;
import com.valvirel.genius.d.PermissionUtils;

import io.rong.im.model.Event;

final class WxResultHandler extends Handler {
    final WXEntryActivity activity;

    WxResultHandler(WXEntryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 4097:
                // For 4097, obj must be a WXLoginJson; any other type throws ClassCastException
                // here.
                WXLoginJson wxLoginJson = (WXLoginJson) msg.obj;
                // Success needs error code 0 and both tokens to be non-empty. An empty refresh
                // token alone sends the user down the failure path.
                if (wxLoginJson.getErrorCode() == 0
                        && !TextUtils.isEmpty(wxLoginJson.getUToken())
                        && !TextUtils.isEmpty(wxLoginJson.getRToken())) {
                    PermissionUtils.saveRefreshToken(wxLoginJson.getRToken());
                    PermissionUtils.saveGeniusId(wxLoginJson.getGeniusId());
                    PermissionUtils.updateGeniusInfo(wxLoginJson.getGeniusId(), PermissionUtils.getCurrentGeniusInfo(), activity.getResources().getString(R.string.app_name));
                    PermissionUtils.saveUserToken(wxLoginJson.getUToken());
                    PermissionUtils.saveUserId(wxLoginJson.getUserId());

                    // The request code passed is RESULT_OK's value, -1. A negative request code
                    // makes the start behave like a plain start with no result delivered.
                    ListLoginActivity_.intent(activity)
                            .loginSucceeded()
                            .from("login_done")
                            .startForResult(Activity.RESULT_OK);
                } else {
                    //登录失败，去手机号登录界面重新登录
                    Toast.makeText(activity, R.string.phone_login_tips, Toast.LENGTH_SHORT).show();
                    ListLoginActivity_.intent(activity)
                            .from("from_wx")
                            .extra("app_openid", wxLoginJson.getAppId())
                            .extra("token_hash", wxLoginJson.getTokenHash())
                            .extra("uid_hash", wxLoginJson.getUidHash())
                            .startForResult(Activity.RESULT_OK);
                }

                activity.finish();
                break;
            case 4098:
                // The error object is logged only when one is present; the toast is shown either
                // way.
                if (msg.obj != null) {
                    Log.e("WXEntryActivity", String.valueOf(msg.obj));
                }
                Toast.makeText(activity, "获取token失败", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            // 4099 and 8193 only close the activity, with no message.
            case 4099:
                activity.finish();
                break;
            case 8193:
                activity.finish();
                break;
            case 8194://分享成功
                // Subscribers on the default EventBus receive a ShareEvent that carries true.
                de.greenrobot.event.EventBus.getDefault().post(new Event.ShareEvent(true));
                activity.finish();
                break;
            // Unrecognized codes leave the activity open.
            default:
                break;
        }

    }
}
