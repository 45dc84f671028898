/*
 * Exposes login fields from data and returns null, not an empty string, when data is absent.
 * Unlike TokenJson, these getters do not check the error code.
 */
package com.valvirel.app.smartapi.json;

public class WXLoginJson extends JsonBase {
    private Data data;

    /**
     * Callers must null-check each result, since nothing here substitutes a default.
     */
    public String getUserId() {
        return data != null ? data.user_id : null;
    }

    public String getUToken() {
        return data != null ? data.utoken : null;
    }

    public String getTokenHash() {
        return data != null ? data.token_hash : null;
    }

    public String getUidHash() {
        return data != null ? data.uid_hash : null;
    }

    public String getAppId() {
        // Returns the app_openid value.
        return data != null ? data.app_openid : null;
    }

    public String getGeniusId() {
        return data != null ? data.virtual_genius_id : null;
    }

    public String getRToken() {
        return data != null ? data.rong_token : null;
    }


    public class Data {
        String app_openid;
        String utoken;
        Long expire;
        String user_id;
        String token_hash;
        String uid_hash;
        String virtual_genius_id;
        String rong_token;
    }
}
