/*
 * Declares the typed preference fields behind UserSession. Each getter returns a wrapper bound to
 * a key and a default value in the "ValvirelPref" file; get returns the default while the key is
 * absent, and put writes the value. The key strings are what gets persisted, so changing one
 * orphans the stored value.
 */
package com.valvirel.genius.pref;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * 保存应用配置参数
 */
public final class AppPreferences extends SharedPreferencesHelper {
    public AppPreferences(final Context context) {
        // Preference file "ValvirelPref" opened with mode 0, which is Context.MODE_PRIVATE. Renaming
        // the file starts from an empty store and leaves every earlier value behind.
        super(context.getSharedPreferences("ValvirelPref", 0));
    }

    public final StringPrefField getUserToken() {
        // An empty string means not set, and UserSession.logout writes "" back to mark this and
        // the other session fields as cleared.
        return stringField("userToken", "");
    }

    public final StringPrefField getRcToken() {
        return stringField("rcToken", "");
    }

    public final StringPrefField getGeniusId() {
        // The stored key is "geniusID" with capitals, and lookups are case-sensitive, so it must
        // match exactly.
        return stringField("geniusID", "");
    }

    public final StringPrefField getUserId() {
        return stringField("userId", "");
    }

    public final StringPrefField getUserRcId() {
        return stringField("userRcId", "");
    }

    public final StringPrefField getUsername() {
        return stringField("username", "");
    }

    public final StringPrefField getUserPhoneNo() {
        return stringField("userPhoneNo", "");
    }

    public final StringPrefField getLatitude() {
        // Coordinates are kept as strings under these keys, and UserSession converts them to and
        // from double.
        return stringField("latitudestr", "");
    }

    public final StringPrefField getLongitude() {
        return stringField("longitudestr", "");
    }

    public final LongPrefField getTokenExpire() {
        // Reads 0 until a value is stored.
        return longField("tokenExpire", 0L);
    }

    public final StringPrefField getUserAvatar() {
        return stringField("userAvatar", "");
    }

    public final StringPrefField getGeniusAvatar() {
        return stringField("geniusAvatar", "");
    }

    public final StringPrefField getSplashImg() {
        return stringField("splashImg", "");
    }

    public final BooleanPrefField getFirstLaunch() {
        // Starts true so a fresh install counts as a first launch. UserSession clears it when the
        // phone number is saved or on markFirstLaunchDone.
        return booleanField("mFirstLaunch", true);
    }

    /**
     * 键盘高度
     */
    public final IntPrefField getKeyboardHeight() {
        return intField("keyboardHeight", 0);
    }

    public final BooleanPrefField getStorageGranted() {
        return booleanField("storageGranted", false);
    }

    //是否允许接收声音
    public final BooleanPrefField getNotificationSound() {
        // Sound is off by default, unlike vibrate below.
        return booleanField("notification_sound", false);
    }

    //是否允许接收震动
    public final BooleanPrefField getNotificationVibrate() {
        return booleanField("notification_vibrate", true);
    }

    public final StringPrefField getWechatName() {
        return stringField("wechatName", "");
    }

    public final IntPrefField getUserLevel() {
        return intField("userLevel", 0);
    }

    public final StringPrefField getExpiredTime() {
        return stringField("expiredTime", "");
    }

    public final IntPrefField getUserStatus() {
        return intField("userStatus", 0);
    }

    public final LongPrefField getUserRegTime() {
        return longField("userRegTime", 0L);
    }

    public final BooleanPrefField getDiscoveryNew() {
        // Defaults to true, so unlike showGuided it starts set on a fresh install.
        return booleanField("discoveryNew", true);
    }

    public final BooleanPrefField getShowGuided() {
        return booleanField("showGuided", false);
    }

    public final StringPrefField getCity() {
        return stringField("city", "");
    }

    public final StringPrefField getAddress() {
        return stringField("address", "");
    }
}
