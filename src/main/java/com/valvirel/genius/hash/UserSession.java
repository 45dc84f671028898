/*
 * Static facade over AppPreferences for the signed-in user's tokens, ids, profile, location and
 * settings. It also keeps per-user name and icon entries in the same preference file and mirrors
 * them into InfoManager. init must run before any other method. logout notifies the server, logs
 * out of RcIM and blanks the session fields. saveUserInfo, updateCurrentUser and getUserInfo share
 * the userId+"_name" and userId+"_icon" key scheme.
 */
package com.valvirel.genius.hash;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.pref.AppPreferences;

import io.rong.im.RcIM;
import io.rong.im.common.InfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * 用户会话操作
 */
public final class UserSession {
    /**
     * Null until init is called; every accessor dereferences it and throws NullPointerException
     * before that.
     */
    static AppPreferences prefs;

    public static void init(final Context context) {
        prefs = new AppPreferences(context);
    }

    public static String getAddress() {
        return prefs.getAddress().get();
    }

    public static void setUserToken(final String token) {
        prefs.getUserToken().put(token);
    }

    public static String getUserToken() {
        return prefs.getUserToken().get();
    }

    public static void setRcToken(final String token) {
        prefs.getRcToken().put(token);
    }


    /**
     * Saving the phone number also clears the first-launch flag, so isFirstLaunch returns false
     * afterwards.
     */
    public static void setPhoneNoAndMarkLaunched(String phoneNo) {
        prefs.getUserPhoneNo().put(phoneNo);
        prefs.getFirstLaunch().put(false);
    }

    public static String getUserPhoneNo() {
        return prefs.getUserPhoneNo().get();
    }

    public static void setUserId(final String userId) {
        prefs.getUserId().put(userId);
    }

    public static String getUserId() {
        return prefs.getUserId().get();
    }

    public static String getRcToken() {
        return prefs.getRcToken().get();
    }

    public static String getGeniusId() {
        return prefs.getGeniusId().get();
    }

    public static void setGeniusId(final String geniusId) {
        prefs.getGeniusId().put(geniusId);
    }

    public static void setLatitude(final double latitude) {
        // Stored as text; getLatitude parses it back.
        prefs.getLatitude().put(String.valueOf(latitude));
    }

    public static double getLatitude() {
        final String latStr = prefs.getLatitude().get();
        // An empty value means unset and maps to 0.0. A non-numeric string makes parseDouble throw
        // NumberFormatException.
        return TextUtils.isEmpty(latStr) ? 0.0 : Double.parseDouble(latStr);
    }

    public static void setLongitude(final double longitude) {
        prefs.getLongitude().put(String.valueOf(longitude));
    }

    public static double getLongitude() {
        final String lonStr = prefs.getLongitude().get();
        return TextUtils.isEmpty(lonStr) ? 0.0 : Double.parseDouble(lonStr);
    }

    public static long getTokenExpire() {
        // Returns 0 while nothing has been stored.
        return prefs.getTokenExpire().get();
    }

    public static void setTokenExpire(final Long expire) {
        prefs.getTokenExpire().put(expire);
    }

    public static void setUserAvatar(final String userAvatar) {
        prefs.getUserAvatar().put(userAvatar);
    }

    public static String getUserAvatar() {
        return prefs.getUserAvatar().get();
    }

    public static String getGeniusAvatar() {
        return prefs.getGeniusAvatar().get();
    }

    public static void setGeniusAvatar(final String geniusAvatar) {
        prefs.getGeniusAvatar().put(geniusAvatar);
    }

    public static String getSplashImg() {
        return prefs.getSplashImg().get();
    }

    public static void setSplashImg(final String splashImg) {
        prefs.getSplashImg().put(splashImg);
    }

    public static void setUsername(final String username) {
        prefs.getUsername().put(username);
    }

    public static String getUsername() {
        return prefs.getUsername().get();
    }

    public static boolean isStorageGranted() {
        return prefs.getStorageGranted().get();
    }

    public static void setStorageGranted(boolean isGranted) {
        prefs.getStorageGranted().put(isGranted);
    }

    public static void saveUserInfo(String userId, String icon, String name) {
        // A null or empty userId saves nothing, so both the cache and the preferences stay
        // unchanged.
        if (!TextUtils.isEmpty(userId)) {
            SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
            editor.putString(userId + "_name", name);
            // The icon key is written only when non-empty. An earlier saved icon therefore stays
            // in the preferences while InfoManager receives a null portrait.
            if (!TextUtils.isEmpty(icon)) {
                editor.putString(userId + "_icon", icon);
                InfoManager.getInstance().putUserInfo(userId, new UserInfo(userId, name, Uri.parse(icon)));
            } else {
                InfoManager.getInstance().putUserInfo(userId, new UserInfo(userId, name, null));
            }
            editor.apply();
        }
    }

    public static UserInfo updateCurrentUser(String userId) {
        UserInfo currentUserInfo;
        String avatar = getUserAvatar();
        SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
        // The current user is always stored with the name "我", whatever name the server holds. The
        // avatar comes from the saved userAvatar value.
        editor.putString(userId + "_name", "我");
        if (TextUtils.isEmpty(avatar)) {
            currentUserInfo = new UserInfo(userId, "我", null);
            InfoManager.getInstance().putUserInfo(userId, currentUserInfo);
        } else {
            editor.putString(userId + "_icon", avatar);
            currentUserInfo = new UserInfo(userId, "我", Uri.parse(avatar));
            InfoManager.getInstance().putUserInfo(userId, currentUserInfo);
        }
        editor.apply();

        // Besides caching the entry, this marks it as the current user. userId is also recorded as
        // userRcId, which getUserRcId reads later.
        InfoManager.getInstance().setCurrentUserInfo(currentUserInfo);

        prefs.getUserRcId().put(userId);

        return currentUserInfo;
    }

    public static boolean isFirstLaunch() {
        // True until setPhoneNoAndMarkLaunched or markFirstLaunchDone stores false.
        return prefs.getFirstLaunch().get();
    }

    public static void markFirstLaunchDone() {
        prefs.getFirstLaunch().put(false);
    }

    public static void logout(final Context appContext) {
        // The token is read before the fields below are cleared. The result and any error are
        // dropped, so the local logout proceeds whatever the server answers.
        SmartApi.getInstance(appContext).logout(prefs.getUserToken().get(), new EmptySuccessListener(), new EmptyErrorListener());

        RcIM.getInstance().logout();
        // Only these six fields are blanked. Location, city, username, level, flags and the
        // per-user name and icon entries stay stored.
        prefs.getGeniusId().put("");
        prefs.getUserToken().put("");
        prefs.getRcToken().put("");
        prefs.getUserPhoneNo().put("");
        prefs.getUserId().put("");
        prefs.getUserAvatar().put("");
    }

    public static int getKeyboardHeight() {
        return prefs.getKeyboardHeight().get();
    }

    public static void setKeyboardHeight(int keyboardHeight) {
        prefs.getKeyboardHeight().put(keyboardHeight);
    }

    public static UserInfo getUserInfo(String userId) {
        UserInfo userInfo = null;
        if (!TextUtils.isEmpty(userId)) {
            // Missing entries come back as empty strings. An unknown userId therefore still yields
            // a UserInfo with an empty name and a Uri parsed from an empty string, never null.
            String name = prefs.getSharedPreferences().getString(userId + "_name", "");
            String icon = prefs.getSharedPreferences().getString(userId + "_icon", "");
            userInfo = new UserInfo(userId, name, Uri.parse(icon));
        }
        return userInfo;
    }

    public static void setNotificationVibrate(boolean isVibrate) {
        prefs.getNotificationVibrate().put(isVibrate);
    }

    public static boolean isNotificationVibrate() {
        return prefs.getNotificationVibrate().get();
    }

    public static void setNotificationSound(boolean isSound) {
        prefs.getNotificationSound().put(isSound);
    }

    public static boolean isNotificationSound() {
        // Defaults to false, while vibrate defaults to true.
        return prefs.getNotificationSound().get();
    }

    public static String getWechatName() {
        return prefs.getWechatName().get();
    }

    public static void setWechatName(String wechatName) {
        prefs.getWechatName().put(wechatName);
    }

    public static String getUserRcId() {
        return prefs.getUserRcId().get();
    }

    public static int getUserLevel() {
        return prefs.getUserLevel().get();
    }

    public static void setUserLevel(int level) {
        prefs.getUserLevel().put(level);
    }

    public static String getExpiredTime() {
        return prefs.getExpiredTime().get();
    }

    public static void setExpiredTime(String expiredTime) {
        prefs.getExpiredTime().put(expiredTime);
    }

    public static int getUserStatus() {
        return prefs.getUserStatus().get();
    }

    public static void setUserStatus(int userStatus) {
        prefs.getUserStatus().put(userStatus);
    }

    public static void setUserRegTime(long regTime) {
        prefs.getUserRegTime().put(regTime);
    }

    public static boolean isDiscoveryNew() {
        return prefs.getDiscoveryNew().get();
    }

    public static void markGuideShown() {
        prefs.getShowGuided().put(true);
    }

    public static String getCity() {
        return prefs.getCity().get();
    }

    public static void setCity(final String city) {
        // Cuts at the first "市", so "杭州市" is stored as "杭州". A name without that character is
        // stored unchanged, and null is passed through.
        String cityName = city;
        if (cityName != null) {
            int semiPos = city.indexOf("市");
            if (semiPos != -1) {
                cityName = city.substring(0, semiPos);
            }
        }
        prefs.getCity().put(cityName);
    }

    public static void setAddress(String address) {
        prefs.getAddress().put(address);
    }
}
