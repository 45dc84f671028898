// Stand-in for the IM library's io.rong.imlib.model.PublicServiceProfile: a public service account, known by id and name.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class PublicServiceProfile implements Parcelable {
    private final String id;
    private final String name;

    public PublicServiceProfile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, name);
    }

    public static final Creator<PublicServiceProfile> CREATOR = new Creator<PublicServiceProfile>() {
        public PublicServiceProfile createFromParcel(Parcel in) {
            return new PublicServiceProfile(ParcelUtils.readFromParcel(in), ParcelUtils.readFromParcel(in));
        }

        public PublicServiceProfile[] newArray(int size) {
            return new PublicServiceProfile[size];
        }
    };
}
