/*
 * Android broadcast receiver whose onReceive has an empty body, so each broadcast delivered to it
 * is accepted and ignored.
 */
package com.valvirel.genius.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
