package io.rong.im.provider.input;

import android.content.Context;
import android.net.Uri;

import io.rong.im.RcIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;

/**
 * The picture input: sends picked or taken photos as image messages, one message a photo.
 */
public class ImageInputProvider extends InputProvider {

    public ImageInputProvider(Context context) {
        super(context);
    }

    public void sendImageFile(String path) {
        sendImageFile(Uri.fromFile(new File(path)));
    }

    /**
     * A null uri, or no current conversation, sends nothing.
     */
    public void sendImageFile(Uri uri) {
        if (uri == null) {
            return;
        }
        Message message = obtainMessage(ImageMessage.obtain(uri, uri));
        if (message != null) {
            RcIM.getInstance().sendImageMessage(message, null, null, (RongIMClient.SendImageMessageCallback) null);
        }
    }

    /**
     * Sends the photos in list order.
     */
    public void patchSendImageFile(ArrayList<Uri> uris) {
        if (uris == null) {
            return;
        }
        for (Uri uri : uris) {
            sendImageFile(uri);
        }
    }
}
