/*
 * Read-only record of one saved address: contact name and phone, province, city, district, address
 * and detail text, label, zip code, service id, id and coordinates.
 */
package com.valvirel.app.smartapi.json.addruser;

public class UserAddress {
    private String AddressId;
    private String Province;
    private String City;
    private String District;
    private String Label;
    private String Phone;
    private String Address;
    private String Detail;
    private String Name;
    private String ZipCode;
    private String ServiceId;
    /**
     * Lat and Lng are boxed, so a missing value stays null; unboxing that null into a double
     * throws NullPointerException.
     */
    private Double Lat;
    private Double Lng;

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getDetail() {
        return Detail;
    }

    public String getName() {
        return Name;
    }

    public String getDistrict() {
        return District;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public String getLabel() {
        return Label;
    }

    public String getPhone() {
        return Phone;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Null when the address has no Lat; getLng behaves the same.
     */
    public Double getLat() {
        return Lat;
    }

    public Double getLng() {
        return Lng;
    }

    public String getAddressId() {
        return AddressId;
    }
}
