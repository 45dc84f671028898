/*
 * Runs on the activity's handler and acts on message codes from WXEntryActivity and its listeners.
 * Every code except unknown ones finishes the activity. Code 4097 first stores the session or
 * sends the user to phone login, and 8194 first posts a share event.
 */
package com.valvirel.genius.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valvirel.app.smartapi.json.WXLoginJson;
import com.valvirel.genius.R;
import com.valvirel.genius.activity.ListLoginActivity_;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.model.Event;

final class WXLoginHandler extends Handler {

    final WXEntryActivity activity;

    WXLoginHandler(WXEntryActivity wxEntryActivity) {
        activity = wxEntryActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 4097:
                WXLoginJson loginJson = (WXLoginJson) msg.obj;
                // Success needs error code 0 and both tokens non-empty; otherwise the user is sent
                // to phone login with the WeChat hashes.
                if (loginJson.getErrorCode() == 0 &&
                        !TextUtils.isEmpty(loginJson.getUToken()) &&
                        !TextUtils.isEmpty(loginJson.getRToken())) {
                    // 保存跟登陆相关的用户信息
                    UserSession.setRcToken(loginJson.getRToken());
                    UserSession.setGeniusId(loginJson.getGeniusId());
                    // The display name saved is the app name, and the avatar is the one already
                    // stored.
                    UserSession.saveUserInfo(loginJson.getGeniusId(), // 用户id
                            UserSession.getGeniusAvatar(),            // 用户头像
                            activity.getResources().getString(R.string.app_name)); // 用户名
                    UserSession.setUserToken(loginJson.getUToken()); // 用户token
                    // After saving, ListLoginActivity_ is started with CLEAR_TOP and action
                    // "login_done".
                    UserSession.setUserId(loginJson.getUserId());
                    // 跳转到登陆页面，通知登陆完成
                    ListLoginActivity_.intent(activity).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).action("login_done").startForResult(Activity.RESULT_OK);
                } else {
                    // 需要登陆
                    Toast.makeText(activity, R.string.phone_login_tips, Toast.LENGTH_SHORT).show();
                    // Passes the response's app id, token hash and uid hash under these keys with
                    // action "from_wx".
                    ListLoginActivity_.intent(activity).action("from_wx")
                            .extra("app_openid", loginJson.getAppId())
                            .extra("token_hash", loginJson.getTokenHash())
                            .extra("uid_hash", loginJson.getUidHash())
                            .startForResult(Activity.RESULT_OK);
                }
                // Finishes in both branches, after the next activity has been started.
                activity.finish();
                break;
            case 4098:
                // obj is logged when present.
                if (msg.obj != null) {
                    Log.e("WXEntryActivity", String.valueOf(msg.obj));
                }
                Toast.makeText(activity, "获取token失败", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            // 4099 and 8193 only close the activity.
            case 4099:
                activity.finish();
                break;
            case 8193:
                activity.finish();
                break;
            case 8194:
                // Posts ShareEvent(true) on the default EventBus so subscribers see a completed
                // share, then finishes.
                de.greenrobot.event.EventBus.getDefault().post(new Event.ShareEvent(true));
                activity.finish();
                break;
            default:
                break;
        }
    }

}
