// Stand-in for the IM library's io.rong.imlib.model.ChatRoomInfo: a chat room, known by id and name.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class ChatRoomInfo implements Parcelable {
    private final String id;
    private final String name;

    public ChatRoomInfo(String id, String name) {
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

    public static final Creator<ChatRoomInfo> CREATOR = new Creator<ChatRoomInfo>() {
        public ChatRoomInfo createFromParcel(Parcel in) {
            return new ChatRoomInfo(ParcelUtils.readFromParcel(in), ParcelUtils.readFromParcel(in));
        }

        public ChatRoomInfo[] newArray(int size) {
            return new ChatRoomInfo[size];
        }
    };
}
