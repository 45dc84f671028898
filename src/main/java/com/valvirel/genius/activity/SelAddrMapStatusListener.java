/*
 * Baidu map status listener that hides the address text when a map move starts. When the move
 * finishes, it sends the new map centre to the activity's geoCoder for reverse geocoding.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

final class SelAddrMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final SelAddrActivity activity;

    SelAddrMapStatusListener(SelAddrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public final void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Reads the target from the map itself rather than from the mapStatus argument.
        LatLng position = activity.baiduMap.getMapStatus().target;
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(position));
    }

    @Override
    public final void onMapStatusChangeStart(MapStatus mapStatus) {
        activity.centerAddressText.setVisibility(View.GONE);
    }
}
