// Stand-in for the IM library's io.rong.imlib.model.Discussion: a named multi-user conversation.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

public class Discussion implements Parcelable {
    private String id;
    private String name;
    private String creatorId;
    private boolean isOpen;
    private List<String> memberIdList = new ArrayList<>();

    public Discussion(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Discussion(String id, String name, String creatorId, boolean isOpen, List memberIdList) {
        this(id, name);
        this.creatorId = creatorId;
        this.isOpen = isOpen;
        if (memberIdList != null) this.memberIdList.addAll(memberIdList);
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getCreatorId() { return creatorId; }
    public boolean isOpen() { return isOpen; }
    public List<String> getMemberIdList() { return memberIdList; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, creatorId);
        ParcelUtils.writeToParcel(dest, isOpen ? 1 : 0);
        dest.writeStringList(memberIdList);
    }

    public static final Creator<Discussion> CREATOR = new Creator<Discussion>() {
        public Discussion createFromParcel(Parcel in) {
            String id = ParcelUtils.readFromParcel(in);
            String name = ParcelUtils.readFromParcel(in);
            String creatorId = ParcelUtils.readFromParcel(in);
            boolean open = ParcelUtils.readIntFromParcel(in) == 1;
            List<String> members = new ArrayList<>();
            in.readStringList(members);
            return new Discussion(id, name, creatorId, open, members);
        }

        public Discussion[] newArray(int size) {
            return new Discussion[size];
        }
    };
}
