// Stands in for the Baidu map SDK (com.baidu.mapapi.search.geocode.GeoCoder), which no registry serves.
// There is no address database: every point lies in the area given by the settings
// genius.location.city, .district, .street and .streetNumber (system properties); without a city
// setting nothing is found. Answers come later on the main thread, as from a search server.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.addressDetail.city = System.getProperty("genius.location.city");
        result.addressDetail.district = System.getProperty("genius.location.district", "");
        result.addressDetail.street = System.getProperty("genius.location.street", "");
        result.addressDetail.streetNumber = System.getProperty("genius.location.streetNumber", "");
        result.error = result.addressDetail.city == null
                ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
