// Stands in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptorFactory), which no registry serves.
package com.baidu.mapapi.map;

import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {
    /** Loads the image with the context given to SDKInitializer.initialize; null before that. */
    public static BitmapDescriptor fromResource(int resourceId) {
        if (SDKInitializer.getContext() == null) {
            return null;
        }
        return new BitmapDescriptor(BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resourceId));
    }
}
