/*
 * Holds a parcelable set of document sections together with a package name, a flag and an account;
 * the nested builder a_2 assembles it, and c_2 writes it out. The varargs constructor rejects
 * sections that repeat any type other than -1. equals and hashCode cover the package name, flag,
 * account and section array, but not version code a.
 */
package com.google.android.gms.appdatasearch;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

public class DocumentContents extends AbstractSafeParcelable {
    public static final c_2 CREATOR;
    final DocumentSection[] b;
    final int a;
    public final Account e;
    public final boolean d;
    public final String c;

    static {
        CREATOR = new c_2();
    }

    /**
     * Stores the arguments as given, with no duplicate check.
     */
    DocumentContents(int versionCode, DocumentSection[] sections, String packageName, boolean global, Account account) {
        super();
        this.a = versionCode;
        this.b = sections;
        this.c = packageName;
        this.d = global;
        this.e = account;
    }

    /**
     * Always uses version code 1; a null sections array skips validation and is stored as null.
     */
    DocumentContents(String packageName, boolean global, Account account, DocumentSection... sections) {
        this(1, sections, packageName, global, account);
        if(sections != null) {
            // Each global search section type may appear only once
            BitSet seenTypes = new BitSet(i.a());
            int index;
            for(index = 0; index < sections.length; ++index) {
                int type = sections[index].e_3;
                // A type of -1 is exempt. For example, types 3, -1, -1 pass, while 3, 3 throw on
                // the second 3.
                if(type != -1) {
                    if(seenTypes.get(type)) {
                        // When the text from i.a(type) is empty, the message is the bare prefix;
                        // otherwise that text is appended.
                        String typeName = String.valueOf(i.a(type));
                        throw new IllegalArgumentException((typeName.length() != 0 ? "Duplicate global search section type " + typeName : new String("Duplicate global search section type ")));
                    }

                    seenTypes.set(type);
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        // instanceof is false for null, so equals(null) returns false.
        if((other instanceof DocumentContents)) {
            DocumentContents contents = ((DocumentContents)other);
            if(com.google.android.gms.common.internal.c_2.a(this.c, contents.c)
                    && com.google.android.gms.common.internal.c_2.a(Boolean.valueOf(this.d), Boolean.valueOf(contents.d))
                    && com.google.android.gms.common.internal.c_2.a(this.e, contents.e) && Arrays.equals(this.b, contents.b)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // The sections go in through their own array hash, which agrees with the Arrays.equals
        // comparison used in equals.
        return Arrays.hashCode((new Object[] {this.c, Boolean.valueOf(this.d), this.e, Integer.valueOf(Arrays.hashCode(this.b))}));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        c_2.a(this, out, flags);
    }

    public static final class a_2 {
        private List<DocumentSection> a;
        private String b;
        private boolean c;
        private Account d;

        public a_2() {
            super();
        }

        public final a_2 a(DocumentSection section) {
            // The list is created on the first non-null section and null sections are ignored, so
            // a builder given only nulls has no list.
            if((this.a == null) && (section != null)) {
                this.a = new ArrayList<>();
            }

            if(section != null) {
                this.a.add(section);
            }

            return this;
        }

        public final DocumentContents b() {
            // With no list the constructor gets a null array and skips the duplicate check;
            // otherwise the sections are checked in the order they were added, and a repeated type
            // throws here.
            return new DocumentContents(this.b, this.c, this.d, this.a != null ? this.a.toArray(new DocumentSection[this.a.size()]) : null);
        }

        public final a_2 a(Account account) {
            this.d = account;
            return this;
        }

        public final a_2 a() {
            // There is no builder method that sets c back to false.
            this.c = true;
            return this;
        }

        public final a_2 a(String packageName) {
            this.b = packageName;
            return this;
        }
    }

}
