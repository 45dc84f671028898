/*
 * Declares named accessors over one private preferences file, each handing a fixed key to a helper
 * inherited from f. The string keys pass an empty string as a second argument, the boolean keys
 * pass a literal true or false, and tokenExpire, userRegTime, keyboardHeight, userLevel and
 * userStatus pass only the key. The class declares no fields of its own, so every value lives in
 * the file opened by the constructor.
 */
package com.valvirel.genius.preferences;

import android.content.Context;

import org.androidannotations.api.b.b_2;
import org.androidannotations.api.b.c_2;
import org.androidannotations.api.b.d_2;
import org.androidannotations.api.b.f;
import org.androidannotations.api.b.g;

/**
 * Typed accessors over the "ValvirelPref" preferences file. Each method is keyed by the string it
 * passes, so renaming a string stops reading values already stored under the old key.
 */
public final class AppPreferences extends f {

    public AppPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone, and every
        // instance built on any Context in the app opens the same named file.
        super(context.getSharedPreferences("ValvirelPref", 0));
    }

    public final g userToken() {
        return a("userToken", "");
    }

    public final g rcToken() {
        return a("rcToken", "");
    }

    public final g geniusID() {
        return a("geniusID", "");
    }

    public final g userId() {
        return a("userId", "");
    }

    public final g userRcId() {
        return a("userRcId", "");
    }

    public final g username() {
        return a("username", "");
    }

    public final g userPhoneNo() {
        return a("userPhoneNo", "");
    }

    public final g latitudestr() {
        return a("latitudestr", "");
    }

    public final g longitudestr() {
        return a("longitudestr", "");
    }

    public final d_2 tokenExpire() {
        return b("tokenExpire");
    }

    public final g userAvatar() {
        return a("userAvatar", "");
    }

    public final g geniusAvatar() {
        return a("geniusAvatar", "");
    }

    public final g splashImg() {
        return a("splashImg", "");
    }

    public final b_2 mFirstLaunch() {
        return a("mFirstLaunch", true);
    }

    public final c_2 keyboardHeight() {
        // keyboardHeight, like userLevel and userStatus, goes through the single-argument
        // overload, so no fallback value is chosen in this class.
        return a("keyboardHeight");
    }

    public final b_2 storageGranted() {
        return a("storageGranted", false);
    }

    public final b_2 notification_sound() {
        return a("notification_sound", false);
    }

    public final b_2 notification_vibrate() {
        return a("notification_vibrate", true);
    }

    public final g wechatName() {
        return a("wechatName", "");
    }

    public final c_2 userLevel() {
        return a("userLevel");
    }

    public final g expiredTime() {
        return a("expiredTime", "");
    }

    public final c_2 userStatus() {
        return a("userStatus");
    }

    public final d_2 userRegTime() {
        return b("userRegTime");
    }

    public final g city() {
        return a("city", "");
    }

    public final g address() {
        return a("address", "");
    }
}
