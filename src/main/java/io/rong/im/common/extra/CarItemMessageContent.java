/*
 * Holds one car-hailing request sent as an IM message: city, origin and destination with
 * coordinates, and a ride time. The byte[] constructor reads the UTF-8 JSON that encode writes,
 * using the same ten keys. The Parcel constructor reads those same ten fields in the order
 * writeToParcel writes them. The car choice, model, level, estimated price and fake-order flag are
 * set only through setters and go through neither path, so a decoded or unparcelled copy has them
 * at their defaults. setCarOrigin and setCity report whether the value they compare has changed.
 */
package io.rong.im.common.extra;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.valvirel.app.smartapi.json.JsonTaxiItem;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tags this content for the IM library with the message type name "OneKeyMsg" and flag 1; payloads
 * of that type are decoded through the byte[] constructor.
 */
@MessageTag(flag = 1, value = "OneKeyMsg")
public class CarItemMessageContent extends MessageContent {
    private String mCityId;
    private String mCity;

    private String mOrigin;
    private double mOLat;
    private double mOLng;

    private String mDestination;
    private double mDLat;
    private double mDLng;

    /**
     * Ride time in seconds since the epoch, as getDepature multiplies it by 1000; 0 means no time
     * has been set.
     */
    private long mCarTime;
    private String mTimeLabel;

    /**
     * Formats in the device's default time zone; Locale.CHINA fixes only the digit and symbol
     * conventions, not the zone.
     */
    private SimpleDateFormat mDepFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private String mEstimatePrice = null;

    private JsonTaxiItem mEconCar;
    /**
     * Starts as ECON_MODEL; setModel can replace it with any string, and neither encode nor
     * writeToParcel carries it.
     */
    private String mModel = ECON_MODEL;
    private String mCarLevel;
    /**
     * This class owns the list: setSpecialCars copies entries into it, and getSpecialCars hands
     * out this same instance.
     */
    private ArrayList<JsonTaxiItem> mSpecialCars = new ArrayList<>();

    public static final String SPECIAL_MODEL = "201";
    public static final String ECON_MODEL = "301";

    public static final String ECON_LEVEL = "600";
    private boolean mFakeOrder;

    /**
     * Reads the ten route and time fields in exactly the order writeToParcel writes them, so a
     * field added to one method must be added to the other at the same position or every later
     * read shifts. Every other field keeps its initial value, for example mModel stays ECON_MODEL
     * and mSpecialCars stays empty.
     */
    public CarItemMessageContent(Parcel in) {
        mCityId = ParcelUtils.readFromParcel(in);
        mCity = ParcelUtils.readFromParcel(in);
        mOrigin = ParcelUtils.readFromParcel(in);
        mOLat = ParcelUtils.readDoubleFromParcel(in);
        mOLng = ParcelUtils.readDoubleFromParcel(in);
        mDestination = ParcelUtils.readFromParcel(in);
        mDLat = ParcelUtils.readDoubleFromParcel(in);
        mDLng = ParcelUtils.readDoubleFromParcel(in);
        mCarTime = ParcelUtils.readLongFromParcel(in);
        mTimeLabel = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<CarItemMessageContent> CREATOR = new CarItemMessageContentCreator();

    public CarItemMessageContent() {
    }

    /**
     * Applies each key only when it is present, so a missing key leaves strings null and numbers
     * at 0. Malformed JSON is logged, and any field not reached before the failure keeps its
     * default.
     */
    public CarItemMessageContent(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("cityid")) {
                mCityId = jsonObject.optString("cityid");
            }

            if (jsonObject.has("city")) {
                mCity = jsonObject.optString("city");
            }

            if (jsonObject.has("origin")) {
                mOrigin = jsonObject.optString("origin");
            }

            if (jsonObject.has("olat")) {
                // A present but non-numeric "olat" falls back to 0 rather than throwing.
                mOLat = jsonObject.optDouble("olat", 0);
            }

            if (jsonObject.has("olng")) {
                mOLng = jsonObject.optDouble("olng", 0);
            }

            if (jsonObject.has("destination")) {
                mDestination = jsonObject.optString("destination");
            }

            if (jsonObject.has("dlat")) {
                mDLat = jsonObject.optDouble("dlat", 0);
            }

            if (jsonObject.has("dlng")) {
                mDLng = jsonObject.optDouble("dlng", 0);
            }

            if (jsonObject.has("cartime")) {
                // A non-numeric "cartime" yields 0, which makes getDepature return an empty
                // string.
                mCarTime = jsonObject.optLong("cartime");
            }

            if (jsonObject.has("timelabel")) {
                mTimeLabel = jsonObject.optString("timelabel");
            }

        } catch (JSONException e) {
            RLog.e(this, "JSONException", e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field.
        ParcelUtils.writeToParcel(dest, mCityId);
        ParcelUtils.writeToParcel(dest, mCity);
        ParcelUtils.writeToParcel(dest, mOrigin);
        ParcelUtils.writeToParcel(dest, mOLat);
        ParcelUtils.writeToParcel(dest, mOLng);
        ParcelUtils.writeToParcel(dest, mDestination);
        ParcelUtils.writeToParcel(dest, mDLat);
        ParcelUtils.writeToParcel(dest, mDLng);
        ParcelUtils.writeToParcel(dest, mCarTime);
        ParcelUtils.writeToParcel(dest, mTimeLabel);
    }

    /**
     * Puts all ten keys. org.json drops a key whose value is null, so a null string field is left
     * out and decodes back to null. put throws for a NaN or infinite coordinate; keys after that
     * one are then skipped, but the partly filled object is still encoded.
     */
    @Override
    public byte[] encode() {
        byte[] encoded = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityid", mCityId);
            jsonObject.put("city", mCity);
            jsonObject.put("origin", mOrigin);
            jsonObject.put("olat", mOLat);
            jsonObject.put("olng", mOLng);
            jsonObject.put("destination", mDestination);
            jsonObject.put("dlat", mDLat);
            jsonObject.put("dlng", mDLng);
            jsonObject.put("cartime", mCarTime);
            jsonObject.put("timelabel", mTimeLabel);

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // UTF-8 matches the charset the byte[] constructor uses to decode.
            encoded = jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    public void setDestination(String dest, double lat, double lng) {
        mDestination = dest;
        mDLat = lat;
        mDLng = lng;
    }

    /**
     * Returns true only when a coordinate differs from the stored one; renaming a place at the
     * same coordinates returns false. Example: stored (31.2, 121.5), new (31.2, 121.6) returns
     * true.
     */
    public boolean setCarOrigin(String origin, double lat, double lng) {
        boolean isChange = lat != mOLat || mOLng != lng;
        mOrigin = origin;
        mOLat = lat;
        mOLng = lng;
        return isChange;
    }

    public void setRideTime(long time, String label) {
        mCarTime = time;
        mTimeLabel = label;
    }

    public String getCarOrigin() {
        return mOrigin;
    }

    public String getDestination() {
        return mDestination;
    }

    public long getCarTime() {
        return mCarTime;
    }

    public String getTimeLabel() {
        return mTimeLabel;
    }

    /**
     * Judges change by city id alone, and TextUtils.equals treats two nulls as equal. A new
     * display name under the same id returns false.
     */
    public boolean setCity(String id, String city) {
        boolean isChange = !TextUtils.equals(mCityId, id);
        mCityId = id;
        mCity = city;
        return isChange;
    }

    public String getCityId() {
        return mCityId;
    }

    public String getCity() {
        return mCity;
    }

    public JsonTaxiItem getEconCar() {
        return mEconCar;
    }

    public void setEconCar(JsonTaxiItem mEconCar) {
        this.mEconCar = mEconCar;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String mModel) {
        this.mModel = mModel;
    }

    public void setCarLevel(String carLevel) {
        this.mCarLevel = carLevel;
    }

    public String getLevel() {
        return mCarLevel;
    }

    /**
     * Returns the live list, so a caller that changes it changes this content.
     */
    public ArrayList<JsonTaxiItem> getSpecialCars() {
        return mSpecialCars;
    }

    /**
     * Clears the list before copying. Passing the list from getSpecialCars itself therefore
     * empties it first and leaves it empty.
     */
    public void setSpecialCars(ArrayList<JsonTaxiItem> specialCars) {
        mSpecialCars.clear();
        mSpecialCars.addAll(specialCars);
    }

    public int getSpecialCount() {
        return mSpecialCars.size();
    }

    public double getmOLat() {
        return mOLat;
    }

    public double getmOLng() {
        return mOLng;
    }

    public double getmDLat() {
        return mDLat;
    }

    public double getmDLng() {
        return mDLng;
    }

    public String getEstimatePrice() {
        return mEstimatePrice;
    }

    public void setEstimatePrice(String price) {
        mEstimatePrice = price;
    }

    public boolean isFakeOrder() {
        return mFakeOrder;
    }

    public void setFakeOrder(boolean mFakeOrder) {
        this.mFakeOrder = mFakeOrder;
    }

    /**
     * Joins origin latitude and longitude with a comma using %f's six decimals: 31.2 and 121.5
     * give "31.200000,121.500000". The fixed locale keeps '.' as the decimal separator whatever
     * the device settings.
     */
    public String getOriginPos() {
        return String.format(Locale.CHINA, "%f,%f", mOLat, mOLng);
    }

    public String getDestinationPos() {
        return String.format(Locale.CHINA, "%f,%f", mDLat, mDLng);
    }

    /**
     * True only when both place names are non-null and non-empty; coordinates are not checked.
     */
    public boolean isInfoReady() {
        return !TextUtils.isEmpty(mDestination) && !TextUtils.isEmpty(mOrigin);
    }

    /**
     * True when an economy car is set or at least one special car is listed.
     */
    public boolean isModelLevelOk() {
        return (mEconCar != null || (mSpecialCars != null && mSpecialCars.size() > 0));
    }

    /**
     * Returns "" for a zero or negative time. Otherwise, for example, 60 formats the instant 60000
     * ms after the epoch.
     */
    public String getDepature() {
        // mCarTime is in seconds
        return (mCarTime > 0 ? mDepFormat.format(mCarTime * 1000) : "");
    }
}
