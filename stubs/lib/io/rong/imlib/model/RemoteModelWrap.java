// Stand-in for the IM library's io.rong.imlib.model.RemoteModelWrap: carries one Parcelable model
// across the IM handler's callbacks.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteModelWrap implements Parcelable {
    private final Parcelable content;

    public RemoteModelWrap(Parcelable content) {
        this.content = content;
    }

    public Parcelable getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(content, flags);
    }

    public static final Creator<RemoteModelWrap> CREATOR = new Creator<RemoteModelWrap>() {
        public RemoteModelWrap createFromParcel(Parcel in) {
            return new RemoteModelWrap(in.readParcelable(RemoteModelWrap.class.getClassLoader()));
        }

        public RemoteModelWrap[] newArray(int size) {
            return new RemoteModelWrap[size];
        }
    };
}
