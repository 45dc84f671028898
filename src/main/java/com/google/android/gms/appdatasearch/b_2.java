/*
 * Supplies the builder that a_2 in this package keeps as d; its a method returns a new q made from
 * the context, looper, client settings and both listeners.
 */
package com.google.android.gms.appdatasearch;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.z;
import com.google.android.gms.internal.q;

final class b_2 extends com.google.android.gms.common.api.a_2.b_2 {
    b_2() {
        super();
    }

    @Override
    public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper, z clientSettings, Object apiOptions, com.google.android.gms.common.api.c_2.b_2 connectedListener, com.google.android.gms.common.api.c_2.c_3 connectionFailedListener) {
        return new q(context, looper, clientSettings, connectedListener, connectionFailedListener);
    }
}
