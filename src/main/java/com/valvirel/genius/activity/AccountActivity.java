/*
 * Shows the signed-in account and replaces its avatar. Images that come back to onActivityResult
 * are cropped square into tempFile. The crop result then starts UploadAvatarTask, which shrinks
 * that file, JPEG-encodes and Base64-encodes it off the main thread, and passes it to
 * SmartApi.uploadAvatar. tempFile is the hand-off between the crop step and the upload, so each
 * new crop replaces the file the next upload reads. onResume refreshes the WeChat row from
 * UserSession, and permission results store the storage grant back into UserSession.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.MediaUtils;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.fragment.PictureDialogFragment;
import com.soundcloud.android.crop.Crop;

import io.rong.im.model.Event;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class AccountActivity extends Activity {

    // Views are bound by AccountActivity_
    TextView titleView;
    TextView userNameView;
    TextView userLevelView;
    TextView phoneView;
    TextView wechatIdView;
    View wechatBlock;
    ImageView avatarView;

    /**
     * Created lazily by showAvatarDialog and then reused, so its two listeners are attached only
     * once.
     */
    PictureDialogFragment avatarDialog;
    Uri cropUri;
    /**
     * Crop target: written by the crop screen, read by UploadAvatarTask, and deleted when the crop
     * is cancelled.
     */
    File tempFile;
    Handler handler;
    /**
     * Kept so a later crop result can tell whether an earlier upload is still pending or running.
     */
    private UploadAvatarTask uploadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results start crops or uploads; the else branches below remove files
        // left by cancelled steps.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4096:
                    // The returned Intent must not be null here, or this call throws.
                    Uri sourceUri = data.getData();
                    // If no temp file can be created, the case breaks: no crop starts and so no
                    // upload follows.
                    try {
                        tempFile = MediaUtils.createImageFile();
                    } catch (IOException e) {
                        break;
                    }
                    Crop.of(sourceUri, Uri.fromFile(tempFile)).asSquare()
                        .start(AccountActivity.this);
                    break;
                case 4097:
                    // MediaUtils may return null, in which case the image is dropped without a
                    // message.
                    String path = MediaUtils.getPathFromIntentData(getBaseContext(), data);
                    if (path == null) {
                        break;
                    }
                    try {
                        tempFile = MediaUtils.createImageFile();
                    } catch (IOException e) {
                        break;
                    }
                    Crop.of(Uri.parse(path), Uri.fromFile(tempFile)).asSquare()
                        .start(AccountActivity.this);
                    break;
                case 4098:
                    try {
                        tempFile = MediaUtils.createImageFile();
                    } catch (IOException e) {
                        break;
                    }
                    // cropUri, when set, is the crop source; without it a temp file is still
                    // created but no crop runs.
                    if (cropUri != null) {
                        Crop.of(cropUri, Uri.fromFile(tempFile)).asSquare()
                            .start(AccountActivity.this);
                    }
                    break;
                // The crop screen started above reports back under Crop.REQUEST_CROP. Its output is in
                // tempFile, which the upload task reads.
                case Crop.REQUEST_CROP:
                    // cropped image is ready: upload it unless an upload is still running
                    Toast.makeText(getBaseContext(), R.string.image_crop_uploading, Toast.LENGTH_LONG)
                        .show();
                    // An AsyncTask instance runs only once, so a fresh task is made each time.
                    // While an earlier one is PENDING or RUNNING, this crop starts no upload,
                    // though the toast above still shows.
                    if (uploadTask == null || uploadTask.getStatus() == AsyncTask.Status.FINISHED) {
                        uploadTask = new UploadAvatarTask();
                        uploadTask.execute();
                    }
                    break;
                case 12289:
                    // The name is read back from UserSession rather than from the returned Intent.
                    // NameEvent(true) is then posted on the default EventBus for its subscribers.
                    userNameView.setText(UserSession.getUsername());
                    Toast.makeText(getBaseContext(), "更新成功", Toast.LENGTH_SHORT).show();
                    de.greenrobot.event.EventBus.getDefault().post(new Event.NameEvent(true));
                    break;
                default:
                    break;
            }
        } else if (requestCode == Crop.REQUEST_CROP
            && resultCode == Activity.RESULT_CANCELED) {
            // Removes the crop target so a cancelled crop leaves no file behind.
            if (tempFile != null) {
                tempFile.delete();
            }
        } else if (requestCode == 4098) {
            if (cropUri != null) {
                File file = new File(cropUri.getPath());
                file.delete();
            }
        }
    }

    /**
     * The gallery and camera listeners receive this activity, so their results come back to
     * onActivityResult.
     */
    final void showAvatarDialog() {
        if (avatarDialog == null) {
            avatarDialog = new PictureDialogFragment();
            avatarDialog.setClickListeners(new AvatarGalleryClickListener(this),
                new AvatarCameraClickListener(this));
        }
        avatarDialog.show(getFragmentManager(), "image");
    }

    /**
     * Runs on every resume, after onCreate has bound the view fields, so a change to the WeChat
     * name in UserSession shows whenever the screen returns to the foreground.
     */
    @Override protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UserSession.getWechatName())) {
            wechatIdView.setText(
                getResources().getString(R.string.wechat_binded, UserSession.getWechatName()));
            // With a name bound, drawables and the click listener are removed, leaving the row
            // display-only. Otherwise a fixed label and WxBindClickListener are set.
            wechatIdView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            wechatBlock.setOnClickListener(null);
        } else {
            wechatIdView.setText("绑定");
            wechatBlock.setOnClickListener(new WxBindClickListener(this));
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        switch (requestCode) {
            case 2909:
                // An empty grantResults array counts as denied, and only the first permission in
                // the request is checked.
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UserSession.setStorageGranted(true);
                } else {
                    // Permission Denied
                    UserSession.setStorageGranted(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Raw AsyncTask with no typed params: execute() passes nothing, and doInBackground returns the
     * encoded string.
     */
    final class UploadAvatarTask extends AsyncTask {
        final AccountActivity activity = AccountActivity.this;

        @Override protected Object doInBackground(Object[] params) {
            String encodedString;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight, so
            // bitmapMini is replaced below.
            Bitmap bitmapMini = BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);
            final int THUMBNAIL_SIZE = 400;
            // Halves the width, then doubles a power-of-two sample size until that half-width fits
            // within 400. Example: outWidth 3000 gives i 1500; 1500 > 400 gives 2, 750 > 400 gives
            // 4, and 375 stops, so the file decodes about 750 pixels wide.
            int i = options.outWidth / 2;
            int inSampleSize = 1;
            while (i / inSampleSize > THUMBNAIL_SIZE) {
                inSampleSize *= 2;
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;

            bitmapMini = BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);

            if (bitmapMini != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 100 keeps JPEG loss lowest; flag 0 is Base64.DEFAULT, which wraps the
                // output into lines.
                bitmapMini.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                encodedString = Base64.encodeToString(byteArray, 0);
            } else {
                // A failed decode still calls uploadAvatar, with an empty payload.
                encodedString = "";
            }
            // The request is issued from the background thread, and the listener is given this
            // task.
            SmartApi.peekInstance()
                .uploadAvatar(UserSession.getUserToken(), encodedString,
                    new AvatarCdnResponseListener(this));

            return encodedString;
        }
    }
}
