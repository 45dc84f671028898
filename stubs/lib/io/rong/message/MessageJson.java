// Part of the IM library stand-in (io.rong.message): JSON helpers shared by the message contents.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class MessageJson {
    static byte[] bytes(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    static JSONObject parse(byte[] data) throws JSONException {
        return new JSONObject(new String(data, StandardCharsets.UTF_8));
    }

    static JSONObject userToJson(UserInfo info) throws JSONException {
        if (info == null) return null;
        JSONObject json = new JSONObject();
        json.putOpt("id", info.getUserId());
        json.putOpt("name", info.getName());
        json.putOpt("portrait", info.getPortraitUri() == null ? null : info.getPortraitUri().toString());
        return json;
    }

    static UserInfo userFromJson(JSONObject json) {
        if (json == null) return null;
        String portrait = json.optString("portrait", null);
        return new UserInfo(json.optString("id", null), json.optString("name", null), portrait == null ? null : Uri.parse(portrait));
    }

    static Uri uri(JSONObject json, String key) {
        String value = json.optString(key, null);
        return value == null ? null : Uri.parse(value);
    }

    static String text(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
