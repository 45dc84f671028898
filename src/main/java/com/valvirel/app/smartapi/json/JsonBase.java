/*
 * Base for the response types in this package. Gson fills the error object from the "error" key,
 * and each subclass reads its own data field. getErrorCode turns that error into an int, treating
 * a missing error or missing code as OK. Subclasses and callers compare that int with the
 * constants declared here.
 */
package com.valvirel.app.smartapi.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * SmartAPI Response 基础类.
 * <li>记录返回 Error 信息</>
 * <li>处理 Response 结果</>
 */
public class JsonBase {

    public static final int OK = 0;
    public static final int ABNORMAL = -1;
    public static final int PARAMETER_INVALID = 10001;
    public static final int INVALID_USER_TOKEN = 20001;
    public static final int LOGIN_FAILED = 20002;
    public static final int LOGOUT_FAILED = 20003;

    @SerializedName("error")
    private Error mError;

    /**
     * Returns OK both when no error object arrived and when the error object lacks error_code.
     */
    public int getErrorCode() {
        return mError != null && mError.getError_code() != null ? mError.getError_code() : OK;
    }

    public String getErrorDetail() {
        // Returns an empty string only when no error object exists. An error object without a
        // detail yields null.
        return mError == null ? "" : mError.getDetail();
    }

    public boolean invalidUser() {
        return getErrorCode() == INVALID_USER_TOKEN;
    }

    /**
     * 获取转换后的 json list
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> getResponseAsArrayList(ArrayList<String> resp, Class<T> itemType) {
        // Parses each string on its own as itemType and keeps the input order. An empty input list
        // yields an empty list.
        Gson gson = new GsonBuilder().create();
        ArrayList<T> converted_resp = new ArrayList<T>();
        for (String elem : resp) {
            T s = gson.fromJson(elem, itemType);
            converted_resp.add(s);
        }
        return converted_resp;
    }
}
