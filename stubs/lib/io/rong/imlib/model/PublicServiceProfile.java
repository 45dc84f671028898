// Stand-in for the IM library's io.rong.imlib.model.PublicServiceProfile: a public service account, handed on in a RemoteModelWrap;
// the app reads none of its fields.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PublicServiceProfile implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing and reads nothing back; the library's class parcels the account's name, id
     * and portrait.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PublicServiceProfile> CREATOR = new Creator<PublicServiceProfile>() {
        public PublicServiceProfile createFromParcel(Parcel in) {
            return new PublicServiceProfile();
        }

        public PublicServiceProfile[] newArray(int size) {
            return new PublicServiceProfile[size];
        }
    };
}
