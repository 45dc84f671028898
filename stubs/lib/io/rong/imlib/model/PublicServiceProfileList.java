// Stand-in for the IM library's io.rong.imlib.model.PublicServiceProfileList: a list of public
// service accounts.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PublicServiceProfileList implements Parcelable {
    private final ArrayList<PublicServiceProfile> list = new ArrayList<>();

    public PublicServiceProfileList(List<PublicServiceProfile> profiles) {
        if (profiles != null) list.addAll(profiles);
    }

    public ArrayList<PublicServiceProfile> getPublicServiceData() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public static final Creator<PublicServiceProfileList> CREATOR = new Creator<PublicServiceProfileList>() {
        public PublicServiceProfileList createFromParcel(Parcel in) {
            return new PublicServiceProfileList(in.createTypedArrayList(PublicServiceProfile.CREATOR));
        }

        public PublicServiceProfileList[] newArray(int size) {
            return new PublicServiceProfileList[size];
        }
    };
}
