/*
 * Reads an order detail response whose data holds a provider, basic order fields and a list of
 * id/value attributes. Most getters look up one attribute id through getAttrValue. That method
 * builds a map from the attribute list on first use and reuses it afterward. A few getters then
 * parse the looked-up value into a number or a time.
 */
package com.valvirel.app.smartapi.json;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings("unused")
public class JsonOrderDetail extends JsonBase {
    /**
     * Built lazily from data.Attribute and never rebuilt, so it reflects the list as it stood at
     * the first lookup.
     */
    private HashMap<String, String> mAttrHash;
    public Data data;

    public String getProviderId() {
        return data != null && data.Provider != null ? data.Provider.ProviderId : "";
    }


    /**
     * 是否已经完成行程.
     *
     * @return
     */
    public boolean travelCompleted() {
        // True only when OriginalAmount is present and above zero. A value of 0 or a missing value
        // counts as not completed.
        return data != null && data.Basic != null
                && data.Basic.OriginalAmount != null && data.Basic.OriginalAmount > 0;
    }

    /**
     * 是否已经接单.
     *
     * @return
     */
    public boolean isOrderTaken() {
        String name = getDriverName();
        // TextUtils.isEmpty treats both a missing attribute (null) and an empty value as not
        // taken.
        return !TextUtils.isEmpty(name);
    }

    public String[] getLatLng() {
        // Null when data or its attribute list is absent. Otherwise it is a two-element array of
        // the values under ids 206 and 207, and either value may be null.
        String[] latLng = null;
        if (data != null && data.Attribute != null) {
            if (mAttrHash == null) {
                initAttrHash(data.Attribute);
            }
            latLng = new String[]{mAttrHash.get("206"), mAttrHash.get("207")};
        }

        return latLng;
    }

    /**
     * 获取司机电话.
     *
     * @return
     */
    public String getDriverPhoneNo() {
        return getAttrValue("29");
    }

    /**
     * 获取司机姓名.
     *
     * @return
     */
    public String getDriverName() {
        return getAttrValue("240");
    }

    /**
     * 获取司机评分.
     *
     * @return
     */
    public float getRating() {
        float rating = 0;
        String rateStr = getAttrValue("241");
        if (!TextUtils.isEmpty(rateStr)) {
            // A non-numeric value makes Float.parseFloat throw NumberFormatException, which this
            // method does not catch.
            rating = Float.parseFloat(rateStr);
        }

        return rating;
    }

    /**
     * 获取行程金额.
     *
     * @return
     */
    public float getEstimate() {
        float ect = 0;
        String attrStr = getAttrValue("45");
        if (!TextUtils.isEmpty(attrStr)) {
            ect = Float.parseFloat(attrStr);
        }

        return ect;
    }

    /**
     * 获取车辆品牌.
     *
     * @return
     */
    public String getCarBrand() {
        return getAttrValue("13");
    }

    public String getOrigin() {
        return getAttrValue("1");
    }

    public String getDestination() {
        return getAttrValue("2");
    }

    public String getPlate() {
        return getAttrValue("30");
    }

    public long getCarTime() {
        String time = getAttrValue("126");
        // Only null is checked here. An empty or malformed value reaches parse and lands in the
        // ParseException branch, which also returns -1.
        if (time == null) {
            return -1;
        }
        // Parsed in the device's default time zone. The millisecond result is divided by 1000 to
        // give epoch seconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date date = dateFormat.parse(time);
            return date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public String getOrderId() {
        return data != null && data.Basic != null ? data.Basic.OrderId : "";
    }

    private void initAttrHash(ArrayList<Attribute> attr) {
        mAttrHash = new HashMap<>();
        // When AttributeIds repeat, the last occurrence's value is kept, because put overwrites.
        for (Attribute attribute : attr) {
            mAttrHash.put(attribute.AttributeId, attribute.AttributeValue);
        }
    }

    public String getAttrValue(String key) {
        // Returns an empty string when data or the attribute list is absent, but null when the
        // list exists and lacks the key.
        String value = "";
        if (data != null && data.Attribute != null) {
            if (mAttrHash == null) {
                initAttrHash(data.Attribute);
            }
            value = mAttrHash.get(key);
        }

        return value;
    }

    class Data {
        public Provider Provider;
        public Basic Basic;
        public ArrayList<Attribute> Attribute;
    }

    class Provider {
        public String ProviderId;
    }

    class Basic {
        public String OrderId;
        public Integer OriginalAmount;
    }

    class Attribute {
        public String AttributeId;
        public String AttributeValue;
    }
}
