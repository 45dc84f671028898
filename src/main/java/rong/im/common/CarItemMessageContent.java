/*
 * Carries a ride request (city, origin and destination with coordinates, departure time and its
 * label) as a chat message tagged OneKeyMsg, and also holds the car choices, estimated price and a
 * fake-order flag for the screen that builds the request. The ten ride fields travel two ways:
 * encode() writes them as UTF-8 JSON that the byte[] constructor reads back, and writeToParcel()
 * writes them in a fixed order that the Parcel constructor reads in the same order. The car
 * choices, model, level, price and fake flag are in neither form, so a decoded or unparcelled copy
 * has them at their defaults.
 */
package rong.im.common;

import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.valvirel.app.smartapi.json.JsonTaxiItem;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "OneKeyMsg", flag = 1)
public class CarItemMessageContent extends MessageContent {

    public static final String ECON_LEVEL = "600";
    public static final String SPECIAL_MODEL = "201";
    public static final String ECON_MODEL = "301";
    /**
     * Created in the no-argument constructor; the byte[] and Parcel constructors call this()
     * first, so getDepature() has a formatter on every path.
     */
    private SimpleDateFormat mDepFormat;

    private String mCityId;
    private String mCity;
    private String mOrigin;
    private double mOLat;
    private double mOLng;
    private String mDestination;
    private double mDLat;
    private double mDLng;
    private long mCarTime;
    private String mTimeLabel;

    private String mEstimatePrice = null;
    private JsonTaxiItem mEconCar;
    /**
     * Stays ECON_MODEL until setModel() is called.
     */
    private String mModel = ECON_MODEL;
    private String mCarLevel;
    /**
     * Never reassigned, because setSpecialCars() refills this same list, so a reference returned
     * by getSpecialCars() keeps showing the current cars.
     */
    private ArrayList<JsonTaxiItem> mSpecialCars = new ArrayList<>();

    private boolean mFakeOrder;

    public CarItemMessageContent() {
        mDepFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    public CarItemMessageContent(byte[] bytes) {
        this();

        String dataStr = null;
        try {
            dataStr = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }
        // Each key is read only when present, so a missing key leaves its field at the default
        // (null or 0); a key whose value can't be read as a number also ends up 0.
        try {
            JSONObject jsonObj = new JSONObject(dataStr);

            if (jsonObj.has("cityid")) {
                mCityId = jsonObj.optString("cityid");
            }
            if (jsonObj.has("city")) {
                mCity = jsonObj.optString("city");
            }
            if (jsonObj.has("origin")) {
                mOrigin = jsonObj.optString("origin");
            }
            if (jsonObj.has("olat")) {
                mOLat = jsonObj.optDouble("olat", 0);
            }
            if (jsonObj.has("olng")) {
                mOLng = jsonObj.optDouble("olng", 0);
            }
            if (jsonObj.has("destination")) {
                mDestination = jsonObj.optString("destination");
            }
            if (jsonObj.has("dlat")) {
                mDLat = jsonObj.optDouble("dlat", 0);
            }
            if (jsonObj.has("dlng")) {
                mDLng = jsonObj.optDouble("dlng", 0);
            }
            if (jsonObj.has("cartime")) {
                mCarTime = jsonObj.optLong("cartime");
            }
            if (jsonObj.has("timelabel")) {
                mTimeLabel = jsonObj.optString("timelabel");
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor throws here, so a parse failure logs and leaves
            // every field at its default.
            Log.e("JSONException", e.getMessage());
        }
    }

    /**
     * Reads the ten ride fields in exactly the order writeToParcel() writes them; changing one
     * order without the other shifts every later value.
     */
    public CarItemMessageContent(Parcel in) {
        this();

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

    @Override
    public byte[] encode() {
        // put drops a key whose value is null, and the has() checks in the byte[] constructor then
        // keep that field null on decode.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("cityid", mCityId);
            jsonObj.put("city", mCity);
            jsonObj.put("origin", mOrigin);
            jsonObj.put("olat", mOLat);
            jsonObj.put("olng", mOLng);

            jsonObj.put("destination", mDestination);
            jsonObj.put("dlat", mDLat);
            jsonObj.put("dlng", mDLng);
            jsonObj.put("cartime", mCarTime);
            jsonObj.put("timelabel", mTimeLabel);
        } catch (JSONException e) {
            // put throws for a NaN or infinite coordinate; the keys after it are skipped and the
            // partial object is still encoded.
            Log.e("JSONException", e.getMessage());
        }
        byte[] bytes = null;
        try {
            bytes = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    public static final Creator<CarItemMessageContent> CREATOR = new CarItemContentCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    public void setDestination(String loc, double lat, double lng) {
        mDestination = loc;
        mDLat = lat;
        mDLng = lng;
    }

    public boolean setCarOrigin(String orig, double lat, double lng) {
        // Only the coordinates decide the result, so a new name at the same point returns false,
        // though the name is still stored.
        boolean changed = (mOLat != lat || mOLng != lng);
        mOrigin = orig;
        mOLat = lat;
        mOLng = lng;
        return changed;
    }

    public void setRideTime(long rideTime, String timeLabel) {
        mCarTime = rideTime;
        mTimeLabel = timeLabel;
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

    public boolean setCity(String adCode, String city) {
        // Compares only the id; TextUtils.equals treats two nulls as equal, so setting a null id
        // over a null id returns false.
        boolean dispChanged = !TextUtils.equals(mCityId, adCode);
        mCityId = adCode;
        mCity = city;
        return dispChanged;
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

    public void setEconCar(JsonTaxiItem econCar) {
        mEconCar = econCar;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public void setCarLevel(String cartype) {
        mCarLevel = cartype;
    }

    public String getLevel() {
        return mCarLevel;
    }

    public ArrayList<JsonTaxiItem> getSpecialCars() {
        return mSpecialCars;
    }

    /**
     * Replaces the contents of the existing list; the argument must not be null, since addAll
     * would throw.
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

    public void setEstimatePrice(String estimatePrice) {
        mEstimatePrice = estimatePrice;
    }

    public boolean isFakeOrder() {
        return mFakeOrder;
    }

    public void setFakeOrder(boolean fakeOrder) {
        mFakeOrder = fakeOrder;
    }

    public String getOriginPos() {
        // %f gives six decimals, e.g. 31.2 and 121.5 give "31.200000,121.500000"; Locale.CHINA
        // keeps a period as the decimal mark.
        return String.format(Locale.CHINA, "%f,%f", mOLat, mOLng);
    }

    public String getDestinationPos() {
        return String.format(Locale.CHINA, "%f,%f", mDLat, mDLng);
    }

    public boolean isInfoReady() {
        // True only when both origin and destination text are non-empty; coordinates are not
        // checked.
        return !TextUtils.isEmpty(mDestination) && !TextUtils.isEmpty(mOrigin);
    }

    public boolean isModelLevelOk() {
        // True when an economy car is set or at least one special car is listed.
        return mEconCar != null || (mSpecialCars != null && mSpecialCars.size() > 0);
    }

    public String getDepature() {
        // mCarTime is treated as seconds and scaled to milliseconds, e.g. 60 becomes new
        // Date(60000); zero or a negative value gives an empty string.
        if (mCarTime > 0) {
            return mDepFormat.format(new Date(mCarTime * 1000));
        } else {
            return "";
        }
    }
}
