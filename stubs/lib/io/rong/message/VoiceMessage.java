// Stand-in for the IM library's io.rong.message.VoiceMessage: a recorded voice file and its
// length in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = 3)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String extra;

    private VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public VoiceMessage(Parcel in) {
        String value = ParcelUtils.readFromParcel(in);
        uri = value == null ? null : Uri.parse(value);
        duration = ParcelUtils.readIntFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public VoiceMessage(byte[] data) {
        try {
            JSONObject json = MessageJson.parse(data);
            uri = MessageJson.uri(json, "uri");
            duration = json.optInt("duration");
            extra = json.optString("extra", null);
            setUserInfo(MessageJson.userFromJson(json.optJSONObject("user")));
        } catch (JSONException e) {
            uri = null;
        }
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        return new VoiceMessage(uri, duration);
    }

    public Uri getUri() { return uri; }
    public int getDuration() { return duration; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // This stub sends only the file's address under "uri", while the library's
            // VoiceMessage puts the recorded audio itself, Base64-encoded, under "content".
            json.putOpt("uri", MessageJson.text(uri));
            json.put("duration", duration);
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
        ParcelUtils.writeToParcel(dest, MessageJson.text(uri));
        ParcelUtils.writeToParcel(dest, duration);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        public VoiceMessage createFromParcel(Parcel source) {
            return new VoiceMessage(source);
        }

        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
