// Stands in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer), which no registry serves.
// It keeps the application context that the map classes load their resources from.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
