// Stand-in for the IM library's io.rong.imlib.model.MessageContent: the body of a message. A
// subclass encodes itself to JSON bytes (encode) and is rebuilt from them through its byte[]
// constructor; it crosses processes as a Parcelable.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    protected MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }
}
