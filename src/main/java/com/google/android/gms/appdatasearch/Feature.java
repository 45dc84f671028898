/*
 * Holds a parcelable feature made of an int type and a Bundle of extras, plus a version code;
 * writeToParcel hands off to f.
 */
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public class Feature extends AbstractSafeParcelable {
    public static final f CREATOR;
    final Bundle c;
    final int a;
    public final int b;

    static {
        CREATOR = new f();
    }

    Feature(int versionCode, int type, Bundle extras) {
        super();
        this.a = versionCode;
        this.b = type;
        this.c = extras;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if((other instanceof Feature)) {
            Feature feature = ((Feature)other);
            // Compares only type b and extras c through c_2.a; version code a plays no part.
            if((com.google.android.gms.common.internal.c_2.a(Integer.valueOf(feature.b), Integer.valueOf(this.b))) && (com.google.android.gms.common.internal.c_2.a(feature.c, this.c))) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals and leaves the version code out.
        return Arrays.hashCode((new Object[] {Integer.valueOf(this.b), this.c}));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        f.a(this, out);
    }
}
