// Stand-in for the IM library's io.rong.message.ImageMessage: an image with its thumbnail, local
// file and, after upload, remote address.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = 3)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private String extra;

    private ImageMessage(Uri thumUri, Uri localUri) {
        this.thumUri = thumUri;
        this.localUri = localUri;
    }

    public ImageMessage(Parcel in) {
        thumUri = parse(ParcelUtils.readFromParcel(in));
        localUri = parse(ParcelUtils.readFromParcel(in));
        remoteUri = parse(ParcelUtils.readFromParcel(in));
        extra = ParcelUtils.readFromParcel(in);
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = MessageJson.parse(data);
            thumUri = MessageJson.uri(json, "thumUri");
            remoteUri = MessageJson.uri(json, "imageUri");
            extra = json.optString("extra", null);
            setUserInfo(MessageJson.userFromJson(json.optJSONObject("user")));
        } catch (JSONException e) {
            remoteUri = null;
        }
    }

    private static Uri parse(String value) {
        return value == null ? null : Uri.parse(value);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    public Uri getThumUri() { return thumUri; }
    public void setThumUri(Uri thumUri) { this.thumUri = thumUri; }
    public Uri getLocalUri() { return localUri; }
    public void setLocalUri(Uri localUri) { this.localUri = localUri; }
    public Uri getRemoteUri() { return remoteUri; }
    public void setRemoteUri(Uri remoteUri) { this.remoteUri = remoteUri; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // In this stub the thumbnail travels only as its address under "thumUri", while the
            // library's ImageMessage puts the thumbnail image itself, Base64-encoded, under
            // "content".
            json.putOpt("thumUri", MessageJson.text(thumUri));
            json.putOpt("imageUri", MessageJson.text(remoteUri != null ? remoteUri : localUri));
            json.putOpt("extra", extra);
            json.putOpt("user", MessageJson.userToJson(getUserInfo()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return MessageJson.bytes(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, MessageJson.text(thumUri));
        ParcelUtils.writeToParcel(dest, MessageJson.text(localUri));
        ParcelUtils.writeToParcel(dest, MessageJson.text(remoteUri));
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
