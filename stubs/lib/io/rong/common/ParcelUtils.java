// Stand-in for the IM library's io.rong.common.ParcelUtils: each value is written as a presence
// flag (1 or 0) followed by the value, so null values and missing trailing values read as null.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static final int EXIST_SEPARATOR = 1;
    public static final int NON_SEPARATOR = 0;

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value != null ? EXIST_SEPARATOR : NON_SEPARATOR);
        if (value != null) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value != null ? EXIST_SEPARATOR : NON_SEPARATOR);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeInt(value != null ? EXIST_SEPARATOR : NON_SEPARATOR);
        if (value != null) out.writeLong(value);
    }

    public static void writeToParcel(Parcel out, Float value) {
        out.writeInt(value != null ? EXIST_SEPARATOR : NON_SEPARATOR);
        if (value != null) out.writeFloat(value);
    }

    public static void writeToParcel(Parcel out, Double value) {
        out.writeInt(value != null ? EXIST_SEPARATOR : NON_SEPARATOR);
        if (value != null) out.writeDouble(value);
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        out.writeInt(value != null ? EXIST_SEPARATOR : NON_SEPARATOR);
        if (value != null) out.writeParcelable(value, 0);
    }

    static boolean exists(Parcel in) {
        return in.dataAvail() > 0 && in.readInt() == EXIST_SEPARATOR;
    }

    public static String readFromParcel(Parcel in) {
        return exists(in) ? in.readString() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return exists(in) ? in.readInt() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return exists(in) ? in.readLong() : null;
    }

    public static Float readFloatFromParcel(Parcel in) {
        return exists(in) ? in.readFloat() : null;
    }

    public static Double readDoubleFromParcel(Parcel in) {
        return exists(in) ? in.readDouble() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return exists(in) ? (T) in.readParcelable(cls.getClassLoader()) : null;
    }
}
