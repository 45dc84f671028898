/*
 * Holds a parcelable document key made of package name, corpus name and uri, plus a version code;
 * toString prints the three fields and d_2 writes them out.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class DocumentId extends AbstractSafeParcelable {
    public static final d_2 CREATOR;
    final int a;
    final String b;
    final String c;
    final String d;

    static {
        CREATOR = new d_2();
    }

    DocumentId(int versionCode, String packageName, String corpusName, String uri) {
        super();
        this.a = versionCode;
        this.b = packageName;
        this.c = corpusName;
        this.d = uri;
    }

    public DocumentId(String packageName, String corpusName, String uri) {
        // Public callers always get version code 1.
        this(1, packageName, corpusName, uri);
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return String.format("DocumentId[packageName=%s, corpusName=%s, uri=%s]", new Object[] {this.b, this.c, this.d});
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        d_2.a(this, out);
    }
}
