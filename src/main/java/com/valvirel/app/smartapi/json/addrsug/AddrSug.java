/*
 * Read-only result holder pairing an error number and message with an AddrSugData payload; it has
 * no setters.
 */
package com.valvirel.app.smartapi.json.addrsug;

public class AddrSug {
    private int errno;
    private AddrSugData data;
    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public AddrSugData getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
