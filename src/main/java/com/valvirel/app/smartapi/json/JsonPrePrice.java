/*
 * Picks one estimated price from a response whose data keys each hold a price and a name.
 */
package com.valvirel.app.smartapi.json;

import com.google.gson.annotations.SerializedName;

/**
 * 预估价 Json
 */
public class JsonPrePrice extends JsonBase {
    private Data data;

    public String getPrice() {
        // Checks keys 600, 100, 200 and 400 in that fixed order and returns the first one present.
        // For example, if both 100 and 600 are present, 600's price wins. An error code other than
        // OK, or no match, yields an empty string.
        if (data != null && getErrorCode() == OK) {
            if (data.mEconCar != null) {
                return data.mEconCar.price;
            } else if (data.mSpecial1 != null) {
                return data.mSpecial1.price;
            } else if (data.mSpecial2 != null) {
                return data.mSpecial2.price;
            } else if (data.mSpecial4 != null) {
                return data.mSpecial4.price;
            }
        }
        return "";
    }

    class Estimate {
        public String price;
        public String name;
    }

    class Data {
        @SerializedName("100")
        public Estimate mSpecial1;

        @SerializedName("200")
        public Estimate mSpecial2;

        @SerializedName("400")
        public Estimate mSpecial4;

        @SerializedName("600")
        public Estimate mEconCar;
    }
}
