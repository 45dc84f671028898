/*
 * Maps a response that carries its own errno and errmsg fields instead of JsonBase's error, plus
 * two car groups under keys 201 and 301.
 */
package com.valvirel.app.smartapi.json;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class JsonSupportCar {
    public String errmsg;
    public Integer errno;
    public Data data;

    public class Data {
        @SerializedName("201")
        public JsonCarGroup mSpecial;
        @SerializedName("301")
        public JsonCarGroup mEconomical;
    }
}
