// Stands in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap), which no registry serves.
// A plain map model: it keeps the status, overlays, location layer and listeners it is given, and
// tells the status listener about every change of status.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingAnimation;
    MapStatus status = new MapStatus(null, 12f);
    final List<Marker> markers = new ArrayList<Marker>();
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener statusListener;
    OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.applyTo(status);
        if (!same(next, status)) {
            beginChange();
            endChange(next);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, 300);
    }

    /** The status changes when the animation of durationMs ends. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        final MapStatus next = update.applyTo(status);
        if (same(next, status)) {
            return;
        }
        beginChange();
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                pendingAnimation = null;
                endChange(next);
            }
        };
        // Unlike Baidu's map, which reports onMapStatusChange through the frames of an animation,
        // this stub changes the status only once, when the delay ends.
        handler.postDelayed(pendingAnimation, durationMs);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        redraw();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        redraw();
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    void beginChange() {
        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
            pendingAnimation = null;
        }
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
    }

    void moveTo(MapStatus next) {
        status = next;
        redraw();
        if (statusListener != null) {
            statusListener.onMapStatusChange(next);
        }
    }

    void endChange(MapStatus next) {
        moveTo(next);
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(next);
        }
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        pendingAnimation = null;
        markers.clear();
    }

    void redraw() {
        view.invalidate();
    }

    private static boolean same(MapStatus a, MapStatus b) {
        return a.zoom == b.zoom && (a.target == null ? b.target == null : a.target.equals(b.target));
    }
}
