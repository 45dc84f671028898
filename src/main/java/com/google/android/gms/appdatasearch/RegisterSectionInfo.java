/*
 * Holds a parcelable description of one section: text fields, two flags, a weight, features and a
 * sorted array of feature ids, written out by j. The nested builder a_2 collects settings, turns
 * its feature-id BitSet into an ascending int array and calls the eight-argument constructor,
 * which sets version code 2 and leaves g null.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class RegisterSectionInfo extends AbstractSafeParcelable {
    public static final j CREATOR;
    public final Feature[] h;
    final int a;
    public final boolean d;
    public final boolean f;
    public final String c;
    public final String b;
    public final String j_2;
    public final String g;
    public final int e;
    final int[] i;

    static {
        CREATOR = new j();
    }

    RegisterSectionInfo(int versionCode, String name, String indexPrefix, boolean indexable, int weight, boolean searchable, String subsectionName, Feature[] features, int[] indexedFeatures, String schemaType) {
        super();
        this.a = versionCode;
        this.b = name;
        this.c = indexPrefix;
        this.d = indexable;
        this.e = weight;
        this.f = searchable;
        this.g = subsectionName;
        this.h = features;
        this.i = indexedFeatures;
        this.j_2 = schemaType;
    }

    RegisterSectionInfo(String name, String indexPrefix, boolean indexable, int weight, boolean searchable, Feature[] features, int[] indexedFeatures, String schemaType) {
        // Only the ten-argument constructor can set g; this path always passes null.
        this(2, name, indexPrefix, indexable, weight, searchable, null, features, indexedFeatures, schemaType);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        j.a(this, out, flags);
    }

    public static final class a_2 {
        private int d;
        private boolean e;
        private final List<Feature> f;
        private String h;
        private BitSet g;
        private boolean c;
        private String b;
        private final String a;

        /**
         * The argument given here becomes field b of the result in c(). d starts at 1 and no
         * builder method changes it, so every built section has e equal to 1.
         */
        public a_2(String schemaType) {
            super();
            this.a = schemaType;
            this.d = 1;
            this.f = new ArrayList<>();
        }

        /**
         * Adding an id twice changes nothing, because the BitSet holds each bit once; a negative
         * id makes BitSet.set throw IndexOutOfBoundsException.
         */
        public final a_2 a(int featureId) {
            if(this.g == null) {
                this.g = new BitSet();
            }

            this.g.set(featureId);
            return this;
        }

        public final RegisterSectionInfo c() {
            int bit;
            int index = 0;
            // If a(int) was never called, featureIds stays null rather than becoming an empty
            // array.
            int[] featureIds = null;
            // Collect the set bits in ascending order
            if(this.g != null) {
                // cardinality sizes the array exactly, so the loop fills every slot; for example,
                // ids 9, 2 and 5, added in any order, give [2, 5, 9].
                featureIds = new int[this.g.cardinality()];
                bit = this.g.nextSetBit(0);
                while(bit >= 0) {
                    featureIds[index] = bit;
                    bit = this.g.nextSetBit(bit + 1);
                    ++index;
                }
            }

            // The mapping follows argument position: builder field b fills c, c fills d, e fills f
            // and h fills j_2, and an empty list f becomes a zero-length array rather than null.
            return new RegisterSectionInfo(this.a, this.b, this.c, this.d, this.e, this.f.toArray(new Feature[this.f.size()]), featureIds, this.h);
        }

        public final a_2 a() {
            this.c = true;
            return this;
        }

        public final a_2 a(String name) {
            this.b = name;
            return this;
        }

        public final a_2 b() {
            this.e = true;
            return this;
        }

        public final a_2 b(String subsectionName) {
            this.h = subsectionName;
            return this;
        }
    }

}
