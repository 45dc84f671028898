/*
 * Holds the error object Gson fills from a response. Each getter returns the raw field, which is
 * null when its key is missing.
 */
package com.valvirel.app.smartapi.json;

public class Error {
    /**
     * Boxed so that a missing code stays null, which JsonBase.getErrorCode reads as OK.
     */
    private Integer error_code;
    private String detail;
    private String error_name;

    public Integer getError_code() {
        return error_code;
    }

    public String getDetail() {
        return detail;
    }

    public String getError_name() {
        return error_name;
    }
}
