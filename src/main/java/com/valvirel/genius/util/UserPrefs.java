/*
 * Wraps an AppPreferences store in static getters and setters for the user's tokens, profile,
 * location and settings. It also keeps the chat library's user info in step. init must run first,
 * since every method goes through the shared prefs field. Many accessors use entries whose
 * preference names differ from their own, so two accessors share a value only where they use the
 * same entry. logout notifies the server and the chat connection, then clears credentials.
 */
package com.valvirel.genius.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.genius.preferences.AppPreferences;

import io.rong.imlib.model.UserInfo;

import rong.im.RongConnectionManager;
import rong.im.common.RongCommonManager;

/**
 * User Preferences.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class UserPrefs {

    // Set by init; every accessor dereferences it, so any call before init fails.
    static AppPreferences prefs;

    /**
     * init AppPreferences.
     * @param context app Context
     */
    public static void init(Context context) {
        prefs = new AppPreferences(context);
    }


    public static void setToken(String token) {
        prefs.getUserToken().set(token);
    }

    // Writes the getRcToken entry, which getUserId reads back.
    public static void setUserId(String rcToken) {
        prefs.getRcToken().set(rcToken);
    }

    // Stores the key in the getUserPhoneNo entry and sets the getFirstLaunch flag to false, the
    // same flag isLoggedIn returns.
    public static void setSessionKey(String sessionKey) {
        prefs.getUserPhoneNo().set(sessionKey);
        prefs.getFirstLaunch().set(false);
    }

    public static String getToken() {
        return prefs.getUserToken().get();
    }

    public static String getSessionKey() {
        return prefs.getUserPhoneNo().get();
    }

    // The nickname lives in the getUserId entry, which logout clears.
    public static void setNickname(String id) {
        prefs.getUserId().set(id);
    }

    public static String getNickname() {
        return prefs.getUserId().get();
    }

    public static String getUserId() {
        return prefs.getRcToken().get();
    }

    // The user name lives in the getGeniusId entry, which logout resets to an empty string.
    public static String getUserName() {
        return prefs.getGeniusId().get();
    }

    public static void setUserName(String name) {
        prefs.getGeniusId().set(name);
    }

    // Saved as String.valueOf text and parsed back by getLatitude; longitude works the same way.
    public static void setLatitude(double lat) {
        prefs.getLatitude().set(String.valueOf(lat));
    }

    public static double getLatitude() {
        String lat = prefs.getLatitude().get();
        // An unset or empty value reads as 0.0; non-numeric text would throw NumberFormatException
        // from parseDouble.
        return TextUtils.isEmpty(lat) ? 0D : Double.parseDouble(lat);
    }

    public static void setLongitude(double lng) {
        prefs.getLongitude().set(String.valueOf(lng));
    }

    public static double getLongitude() {
        String lng = prefs.getLongitude().get();
        return TextUtils.isEmpty(lng) ? 0D : Double.parseDouble(lng);
    }


    // Reads the getTokenExpire entry as a long, the same entry setLastUpdateTime writes.
    public static long getLastUpdateTime() {
        return prefs.getTokenExpire().get();
    }


    public static void setLastUpdateTime(Long time) {
        prefs.getTokenExpire().set(time);
    }

    public static void setAvatarUrl(String avatarUrl) {
        prefs.getUserAvatar().set(avatarUrl);
    }

    public static String getAvatarUrl() {
        return prefs.getUserAvatar().get();
    }


    // Region is kept in the getGeniusAvatar entry, user tag in getSplashImg and country in
    // getUsername.
    public static String getRegion() {
        return prefs.getGeniusAvatar().get();
    }

    public static void setRegion(String region) {
        prefs.getGeniusAvatar().set(region);
    }


    public static String getUserTag() {
        return prefs.getSplashImg().get();
    }

    public static void setUserTag(String userTag) {
        prefs.getSplashImg().set(userTag);
    }

    public static String getCountry() {
        return prefs.getUsername().get();
    }

    public static void setCountry(String country) {
        prefs.getUsername().set(country);
    }

    // First-launch state is the getStorageGranted flag, separate from the getFirstLaunch flag that
    // isLoggedIn reads.
    public static boolean isFirstLaunch() {
        return prefs.getStorageGranted().get();
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        prefs.getStorageGranted().set(firstLaunch);
    }

    // 以下为融云SDK
    public static void saveUserInfo(String rcId, String avatarUrl, String nickname) {
        // An empty rcId does nothing. Otherwise rcId_name is written, and rcId_icon too when an
        // avatar is given, e.g. id 7 writes 7_name and 7_icon. A UserInfo is cached in the chat
        // store with the parsed avatar or none.
        if (!TextUtils.isEmpty(rcId)) {
            SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
            editor.putString(rcId + "_name", nickname);
            if (!TextUtils.isEmpty(avatarUrl)) {
                editor.putString(rcId + "_icon", avatarUrl);
                UserInfo userInfo = new UserInfo(rcId, nickname, Uri.parse(avatarUrl));
                RongCommonManager.peekInstance().putUserInfo(rcId, userInfo);
            } else {
                UserInfo userInfo = new UserInfo(rcId, nickname, null);
                RongCommonManager.peekInstance().putUserInfo(rcId, userInfo);
            }
            // apply commits the edits to memory at once and to disk in the background.
            editor.apply();
        }
    }

    public static UserInfo saveSelfUserInfo(String rcId) {
        UserInfo userInfo;
        // Same steps as saveUserInfo for the current user, with the fixed name 我 and the stored
        // avatar, but with no empty-rcId check.
        String avatarUrl = getAvatarUrl();
        SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
        editor.putString(rcId + "_name", "我");
        if (!TextUtils.isEmpty(avatarUrl)) {
            editor.putString(rcId + "_icon", avatarUrl);
            userInfo = new UserInfo(rcId, "我", Uri.parse(avatarUrl));
            RongCommonManager.peekInstance().putUserInfo(rcId, userInfo);
        } else {
            userInfo = new UserInfo(rcId, "我", null);
            RongCommonManager.peekInstance().putUserInfo(rcId, userInfo);
        }
        editor.apply();
        // Marks this user as current in the chat store and records rcId in getUserRcId, which
        // getCurrentUserId reads.
        RongCommonManager.peekInstance().setCurrentUser(userInfo);
        prefs.getUserRcId().set(rcId);
        return userInfo;
    }
    // 以上为融云SDK


    public static boolean isLoggedIn() {
        // Returns the getFirstLaunch flag, which setSessionKey and markLoggedOut both set to
        // false.
        return prefs.getFirstLaunch().get();
    }

    public static void markLoggedOut() {
        prefs.getFirstLaunch().set(false);
    }

    public static void logout(Context context) {
        // The server request uses listeners that ignore both outcomes, so local state is cleared
        // whether it succeeds or not.
        SmartApiClient.getInstance(context).logout(prefs.getUserToken().get(), new SuccessCallback(), new ErrorCallback());
        // The chat connection is closed and its store cleared before credentials are wiped;
        // location, city, getUserRcId and other entries not reset below keep their values.
        RongConnectionManager.getInstance().disconnect();
        RongCommonManager.peekInstance().clearStore();
        prefs.getGeniusId().set("");
        prefs.getUserToken().set("");
        prefs.getRcToken().set("");
        prefs.getUserPhoneNo().set("");
        prefs.getUserId().set("");
        // 同时清理下头像
        prefs.getUserAvatar().set("");
    }


    // The version code lives in the getKeyboardHeight entry.
    public static int getVersionCode() {
        return prefs.getKeyboardHeight().get();
    }


    public static void setVersionCode(int version) {
        prefs.getKeyboardHeight().set(version);
    }

    // The push and sound switches use the getNotificationSound and getNotificationVibrate flags
    // respectively.
    public static boolean isPushEnabled() {
        return prefs.getNotificationSound().get();
    }

    public static void setPushEnabled(boolean enabled) {
        prefs.getNotificationSound().set(enabled);
    }

    public static boolean isSoundEnabled() {
        return prefs.getNotificationVibrate().get();
    }

    public static void setSoundEnabled(boolean enabled) {
        prefs.getNotificationVibrate().set(enabled);
    }


    // The address is kept in getWechatName, while the province uses the getAddress entry.
    public static String getAddress() {
        return prefs.getWechatName().get();
    }

    public static void setAddress(String address) {
        prefs.getWechatName().set(address);
    }

    public static String getCurrentUserId() {
        return prefs.getUserRcId().get();
    }

    // Unread count is the getUserLevel entry, birthday getExpiredTime and gender getUserStatus.
    public static int getUnreadCount() {
        return prefs.getUserLevel().get();
    }

    public static void setUnreadCount(int count) {
        prefs.getUserLevel().set(count);
    }


    public static String getBirthday() {
        return prefs.getExpiredTime().get();
    }

    public static void setBirthday(String birthday) {
        prefs.getExpiredTime().set(birthday);
    }

    public static int getGender() {
        return prefs.getUserStatus().get();
    }

    public static void setGender(int gender) {
        prefs.getUserStatus().set(gender);
    }

    // Written to getUserRegTime; no getter for it appears here.
    public static void setLastSyncTime(long lastSyncTime) {
        prefs.getUserRegTime().set(lastSyncTime);
    }

    public static String getCity() {
        return prefs.getCity().get();
    }

    public static void setCity(String city) {
        // Cuts at the first 市, so "A市B" is stored as "A" and text without 市 is stored unchanged; a
        // null city skips the trim and is passed on as is.
        if (city != null) {
            final String _shi = "市";
            int index = city.indexOf(_shi);
            if (index != -1) {
                city = city.substring(0, index);
            }
        }
        prefs.getCity().set(city);
    }

    public static String getProvince() {
        return prefs.getAddress().get();
    }

    public static void setProvince(String province) {
        prefs.getAddress().set(province);
    }

}
