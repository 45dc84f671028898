// Stands in for the Baidu map SDK (com.baidu.mapapi.map.MapStatus), which no registry serves.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only target and zoom are kept here; the SDK's MapStatus also carries rotation, overlook and
 * bounds.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
