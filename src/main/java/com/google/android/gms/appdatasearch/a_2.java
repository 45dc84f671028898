/*
 * Sets up static handles: key a, builder d, an a_2 object b named "AppDataSearch.LIGHTWEIGHT_API"
 * that is built from both, and an s instance c.
 */
package com.google.android.gms.appdatasearch;

import com.google.android.gms.internal.q;
import com.google.android.gms.internal.s;

public final class a_2 {
    public static final l c;
    public static final com.google.android.gms.common.api.a_2<Object> b;
    private static final com.google.android.gms.common.api.a_2.b_2<q, Object> d;
    public static final com.google.android.gms.common.api.a_2.g<q> a;

    static {
        a = new com.google.android.gms.common.api.a_2.g<>();
        d = new b_2();
        // a and d are assigned on the lines above, so b receives both set; moving this line
        // earlier would pass nulls.
        b = new com.google.android.gms.common.api.a_2<>("AppDataSearch.LIGHTWEIGHT_API", a_2.d, a_2.a);
        c = new s();
    }

    public a_2() {
        super();
    }
}
