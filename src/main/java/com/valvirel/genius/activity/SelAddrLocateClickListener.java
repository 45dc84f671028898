/*
 * Click handler that pans the Baidu map back to the activity's currentLocation, animating the move
 * over 500 milliseconds.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;

final class SelAddrLocateClickListener implements View.OnClickListener {
    final SelAddrActivity activity;

    SelAddrLocateClickListener(SelAddrActivity selAddrActivity) {
        activity = selAddrActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(activity.currentLocation), 500);
    }
}
