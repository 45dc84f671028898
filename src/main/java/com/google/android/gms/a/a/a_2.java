/*
 * Tears down a held connection when the object is finalized. Under its own lock, if both context d
 * and object a are set, it calls b_2.a() and then b_2.a(d, a) when flag c is true, and afterwards
 * clears c, b and a.
 */
package com.google.android.gms.a.a;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.e;
import com.google.android.gms.common.stats.b_2;
import com.google.android.gms.internal.m;

public class a_2 {
    e a;
    private Context d;
    boolean c;
    m b;

    @Override
    protected void finalize() throws Throwable {
        // Checked before the lock is taken, so a call on the main looper's thread fails at once
        // instead of waiting on this monitor.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }

        synchronized (this) {
            if((this.d != null) && (this.a != null)) {
                try {
                    // Unbind the service connection if it is still bound
                    if(this.c) {
                        b_2.a();
                        b_2.a(this.d, this.a);
                    }
                } catch(IllegalArgumentException ex) {
                    Log.i("AdvertisingIdClient", "AdvertisingIdClient unbindService failed.", ex);
                }

                this.c = false;
                this.b = null;
                this.a = null;
            }
        }

        super.finalize();
    }
}
