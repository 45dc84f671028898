/*
 * Groups a request type and a response type for a recent-context call; each is parcelable and
 * hands writeToParcel to g or h. The request carries an account, three flags and a caller package.
 * The response carries a Status, a list of UsageInfo and a deprecated string array, and returns
 * the status from a().
 */
package com.google.android.gms.appdatasearch;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public final class GetRecentContextCall {
    public GetRecentContextCall() {
        super();
    }

    public static class Request extends AbstractSafeParcelable {
        public static final g CREATOR;
        public final Account b;
        public final String f;
        final int a;
        public final boolean c;
        public final boolean d;
        public final boolean e;

        static {
            CREATOR = new g();
        }

        public Request() {
            // Produces version 1 with a null account, all three flags false and a null caller
            // package.
            this(((byte)0));
        }

        /**
         * Private overload, reached here only from the public no-argument constructor.
         */
        private Request(byte required) {
            this(1, null, false, false, false, null);
        }

        Request(int versionCode, Account account, boolean includeGlobal, boolean includePersonal, boolean includeHistory, String callerPackage) {
            super();
            this.a = versionCode;
            this.b = account;
            this.c = includeGlobal;
            this.d = includePersonal;
            this.e = includeHistory;
            this.f = callerPackage;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            g.a(this, dest, flags);
        }
    }

    public static class Response extends AbstractSafeParcelable implements com.google.android.gms.common.api.f {
        public static final h CREATOR;
        public List<UsageInfo> b;
        final int d;
        public Status a;
        @Deprecated
        public String[] c;

        static {
            CREATOR = new h();
        }

        /**
         * Sets version code 1 and leaves status, list and array null, so a() returns null until a
         * is assigned.
         */
        public Response() {
            super();
            this.d = 1;
        }

        Response(int versionCode, Status status, List<UsageInfo> usageInfos, String[] packageNames) {
            super();
            this.d = versionCode;
            this.a = status;
            this.b = usageInfos;
            this.c = packageNames;
        }

        @Override
        public final Status a() {
            // Returns the field a itself, with no default in its place.
            return this.a;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            h.a(this, dest, flags);
        }
    }

}
