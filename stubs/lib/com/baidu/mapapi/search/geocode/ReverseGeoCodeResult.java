// Stands in for the Baidu map SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult), which no registry serves.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }

    LatLng location;
    AddressComponent addressDetail = new AddressComponent();

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /**
     * Joins the four parts here; the SDK returns the server's own formatted address.
     */
    public String getAddress() {
        return addressDetail.city + addressDetail.district + addressDetail.street + addressDetail.streetNumber;
    }
}
