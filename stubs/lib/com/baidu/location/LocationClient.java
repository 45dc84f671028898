// Stands in for the Baidu location SDK (com.baidu.location.LocationClient), which no registry serves.
// The device's position is a setting: system properties genius.location.lat and genius.location.lng
// (GCJ-02 degrees), with genius.location.radius (metres), genius.location.city, .street and
// .streetNumber. start() reports it to the listeners at once and then every scan span (if at least
// 1000 ms), on the main thread; without a position setting the report says no fix could be had.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * This stub ignores the context, while Baidu's LocationClient uses it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        String lat = System.getProperty("genius.location.lat");
        String lng = System.getProperty("genius.location.lng");
        if (lat == null || lng == null) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        location.locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        if ("bd09ll".equals(option.coorType)) {
            point = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(point).convert();
        }
        location.latitude = point.latitude;
        location.longitude = point.longitude;
        location.radius = Float.parseFloat(System.getProperty("genius.location.radius", "0"));
        if (option.isNeedAddress) {
            location.city = System.getProperty("genius.location.city");
            location.street = System.getProperty("genius.location.street");
            location.streetNumber = System.getProperty("genius.location.streetNumber");
        }
        return location;
    }
}
