// Stand-in for the IM library's io.rong.imlib.model.ChatRoomInfo: a chat room, handed on in a RemoteModelWrap;
// the app reads none of its fields.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomInfo implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing and reads nothing back; the library's ChatRoomInfo parcels its room id and
     * members.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ChatRoomInfo> CREATOR = new Creator<ChatRoomInfo>() {
        public ChatRoomInfo createFromParcel(Parcel in) {
            return new ChatRoomInfo();
        }

        public ChatRoomInfo[] newArray(int size) {
            return new ChatRoomInfo[size];
        }
    };
}
