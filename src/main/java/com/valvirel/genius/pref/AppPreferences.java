package com.valvirel.genius.pref;

import android.content.Context;

import org.androidannotations.api.b.b_2;
import org.androidannotations.api.b.c_2;
import org.androidannotations.api.b.d_2;
import org.androidannotations.api.b.f;
import org.androidannotations.api.b.g;

/**
 * 保存应用配置参数
 */
public final class AppPreferences extends f {
    public AppPreferences(final Context context) {
        // Preference file "ValvirelPref" opened with mode 0, which is Context.MODE_PRIVATE. Renaming
        // the file starts from an empty store and leaves every earlier value behind.
        super(context.getSharedPreferences("ValvirelPref", 0));
    }

    public final g getUserToken() {
        // The key strings below must stay as they are. Changing one stops matching entries already
        // saved under the old name.
        return a("userToken", "");
    }

    public final g getRcToken() {
        return a("rcToken", "");
    }

    public final g getGeniusId() {
        return a("geniusID", "");
    }

    public final g getUserId() {
        return a("userId", "");
    }

    public final g getUserRcId() {
        return a("userRcId", "");
    }

    public final g getUsername() {
        return a("username", "");
    }

    public final g getUserPhoneNo() {
        return a("userPhoneNo", "");
    }

    public final g getLatitude() {
        // Latitude and longitude are kept as text. UserSession parses them and reads an empty
        // string as 0.0.
        return a("latitudestr", "");
    }

    public final g getLongitude() {
        return a("longitudestr", "");
    }

    public final d_2 getTokenExpire() {
        return b("tokenExpire");
    }

    public final g getUserAvatar() {
        return a("userAvatar", "");
    }

    public final g getGeniusAvatar() {
        return a("geniusAvatar", "");
    }

    public final g getSplashImg() {
        return a("splashImg", "");
    }

    public final b_2 getFirstLaunch() {
        // UserSession writes false here in setPhoneNoAndMarkLaunched and in markFirstLaunchDone.
        return a("mFirstLaunch", true);
    }

    /**
     * 键盘高度
     */
    public final c_2 getKeyboardHeight() {
        return a("keyboardHeight");
    }

    public final b_2 getStorageGranted() {
        return a("storageGranted", false);
    }

    //是否允许接收声音
    public final b_2 getNotificationSound() {
        return a("notification_sound", false);
    }

    //是否允许接收震动
    public final b_2 getNotificationVibrate() {
        return a("notification_vibrate", true);
    }

    public final g getWechatName() {
        return a("wechatName", "");
    }

    public final c_2 getUserLevel() {
        return a("userLevel");
    }

    public final g getExpiredTime() {
        return a("expiredTime", "");
    }

    public final c_2 getUserStatus() {
        return a("userStatus");
    }

    public final d_2 getUserRegTime() {
        return b("userRegTime");
    }

    public final b_2 getDiscoveryNew() {
        return a("discoveryNew", true);
    }

    public final b_2 getShowGuided() {
        return a("showGuided", false);
    }

    public final g getCity() {
        return a("city", "");
    }

    public final g getAddress() {
        return a("address", "");
    }
}
