// Stands in for the Baidu map SDK (com.baidu.mapapi.map.MarkerOptions), which no registry serves.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {
    public enum MarkerAnimateType { none }

    LatLng position;
    BitmapDescriptor icon;
    int zIndex;
    /**
     * Stored but never read here: MapView does not let markers be dragged, unlike the SDK.
     */
    boolean draggable;
    float anchorX = 0.5f;
    float anchorY = 1.0f;
    MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }
}
