package com.valvirel.app.smartapi.json;

/**
 * Login Token Json
 */
public class TokenJson extends JsonBase {

    public static final String EMPTY_STR = "";

    private TokenDta data;

    /**
     * 获取 uToken.
     *
     * @return
     */
    public String getUToken() {
        // An error code or a missing data object gives EMPTY_STR; with data, a field absent from
        // the response still returns null.
        return getErrorCode() != TokenJson.OK || data == null ? EMPTY_STR : data.utoken;
    }

    public String getRToken() {
        return getErrorCode() != TokenJson.OK || data == null ? EMPTY_STR : data.rong_token;
    }

    public String getUserId() {
        return getErrorCode() != TokenJson.OK || data == null ? EMPTY_STR : data.user_id;
    }

    public String getGeniusId() {
        return getErrorCode() != TokenJson.OK || data == null ? EMPTY_STR : data.virtual_genius_id;
    }

    public Long getTokenExpire() {
        // Unlike the other getters, this ignores the error code and may return null when data
        // lacks expire.
        return data != null ? data.expire : Long.valueOf(0L);
    }

    class TokenDta {
        Long expire;      // Expire time of the utoken
        String user_id;     // User unique identifier
        String utoken;      // Authentication token
        String virtual_genius_id;   // Default virtual genius id
        String rong_token; // 融云 token
    }
}
