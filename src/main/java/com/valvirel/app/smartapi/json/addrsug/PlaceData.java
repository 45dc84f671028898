/*
 * Holds one place's province, city, area, address, display name and coordinates, and can travel
 * between Android components as a Parcelable. writeToParcel writes the five strings and then lat
 * and lng, and the Parcel constructor reads them back in that same order, so a new field must take
 * the same position in both.
 */
package com.valvirel.app.smartapi.json.addrsug;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceData implements Parcelable {
    private String province = "";
    private String city = "";
    /**
     * There is no empty default here, so displayname is null until it is assigned.
     */
    private String displayname;
    private String area = "";
    private String address = "";
    private double lat;
    private double lng;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    protected PlaceData(Parcel in) {
        province = in.readString();
        city = in.readString();
        displayname = in.readString();
        area = in.readString();
        address = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    /**
     * Province, area and address keep their empty-string defaults.
     */
    public PlaceData(String city, String displayname, double lat, double lng) {
        this.city = city;
        this.displayname = displayname;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * The Parcelable machinery rebuilds instances through CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<PlaceData> CREATOR = new Creator<PlaceData>() {
        @Override
        public PlaceData createFromParcel(Parcel in) {
            return new PlaceData(in);
        }

        @Override
        public PlaceData[] newArray(int size) {
            return new PlaceData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(displayname);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }
}
