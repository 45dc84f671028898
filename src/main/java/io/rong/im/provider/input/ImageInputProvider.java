/*
 * Turns image URIs into image messages for the current conversation. Each picture gets a small
 * JPEG thumbnail in the cache directory. The message goes through RcIM's image send rather than
 * publish, so images skip the one-per-second limit. Building a thumbnail reads the picture twice
 * on the calling thread.
 */
package io.rong.im.provider.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import io.rong.im.RcIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import rong.im.util.BitmapSaver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The picture input: sends picked or taken photos as image messages, one message a photo.
 */
public class ImageInputProvider extends InputProvider {

    public ImageInputProvider(Context context) {
        super(context);
    }

    public void sendImageFile(String path) {
        // A file path becomes a file URI, so both overloads share one code path.
        sendImageFile(Uri.fromFile(new File(path)));
    }

    /**
     * A null uri, or no current conversation, sends nothing.
     */
    public void sendImageFile(Uri uri) {
        if (uri == null) {
            return;
        }
        Message message = obtainMessage(ImageMessage.obtain(makeThumbnail(uri), uri));
        if (message != null) {
            // The null callbacks mean no caller hears the outcome of this send.
            RcIM.getInstance().sendImageMessage(message, null, null, (RongIMClient.SendImageMessageCallback) null);
        }
    }

    /**
     * A copy at most 240 px a side in the cache directory, which the chat row shows; the picture
     * itself when it cannot be read.
     */
    Uri makeThumbnail(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = mContext.getContentResolver().openInputStream(uri);
            // With inJustDecodeBounds set, this decode only fills outWidth and outHeight, which is
            // why the stream is opened again for the real decode.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inJustDecodeBounds = false;
            // Example: a 2000x1500 picture gives 2000 / 480 = 4, so it decodes at about 500x375.
            // Pictures under 960 px on the long side get 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 480);
            in = mContext.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap != null) {
                // Continuing the example, 240 / 500 = 0.48 gives a 240x180 thumbnail, while a
                // bitmap already under 240 px keeps scale 1.
                float scale = Math.min(1f, 240f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                // createTempFile picks a new name on each call, so the thumbnails of repeated
                // sends never overwrite each other.
                File file = File.createTempFile("thumb", ".jpg", mContext.getCacheDir());
                if (BitmapSaver.saveBitmap(file, thumb)) {
                    return Uri.fromFile(file);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e("Image", "no thumbnail", e);
        }
        return uri;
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
