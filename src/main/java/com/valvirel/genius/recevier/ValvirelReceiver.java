/*
 * Declares a broadcast receiver whose onReceive ignores every intent it is given.
 */
package com.valvirel.genius.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ValvirelReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
