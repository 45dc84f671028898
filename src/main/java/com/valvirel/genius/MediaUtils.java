/*
 * Static helpers for picking and locating images and for reading chat-SDK state. Picked or
 * captured results are turned into file paths by getPathFromIntentData and getPathFromUri, which
 * both read the MediaStore _data column, the latter through queryDataColumn. Camera and gallery
 * launchers start activities with request codes 4096 to 4099, and the camera ones return the file
 * URI the caller must keep to find the photo later. The rest reads quiet-hour settings from the
 * RONG_SDK preferences, checks the current conversation, refreshes the user-info cache with an
 * EventBus post and names cache files.
 */
package com.valvirel.genius;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.valvirel.genius.activity.SelectPictureActivity;
import com.valvirel.genius.hash.Md5Utils;

import io.rong.im.common.InfoManager;
import io.rong.im.model.ConversationInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class MediaUtils {
    /**
     * Bound to the main thread's looper, so runnables posted to it run on the UI thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the file path behind the intent's data URI by reading the _data column of the first
     * row, or null when the query yields no cursor or no rows.
     */
    public static String getPathFromIntentData(Context context, Intent intent) {
        String path = null;
        Uri data = intent.getData();
        if(data != null) {
            String str_uri = data.toString();
            if(str_uri.substring(str_uri.length() - str_uri.length() + 10, str_uri.length()).startsWith("com.sec.android.gallery3d")) {
                Log.e("Commons", "It\'s auto backup pic path:" + data.toString());
                return path;
            }
        }

        String[] filePathColumns = new String[]{"_data"};
        Cursor c = context.getContentResolver().query(data, filePathColumns, null, null, null);
        if(c == null) {
            return path;
        }
        // The cursor is closed on both exits, the empty one here and the normal one below.
        if(!c.moveToFirst()) {
            c.close();
            return path;
        }
        int columnIndex = c.getColumnIndex(filePathColumns[0]);
        path = c.getString(columnIndex);
        c.close();
        return path;
    }

    /**
     * Maps a picked URI to a local path, or null when no branch applies; on API 19 and up,
     * document URIs are handled by authority, and all other URIs by scheme.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        String selection;
        if(Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            if("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // A document id such as primary:DCIM/a.jpg splits into primary and DCIM/a.jpg,
                // giving the external storage directory plus /DCIM/a.jpg; ids on other volumes
                // fall through to null.
                String targetPoint = DocumentsContract.getDocumentId(uri);
                String[] split = targetPoint.split(":");
                if("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    return path;
                }
            } else if("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The id must be numeric, since Long.valueOf throws NumberFormatException
                // otherwise; it is appended to the public downloads URI before the _data lookup.
                String id = DocumentsContract.getDocumentId(uri);
                Uri _uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id).longValue());
                return queryDataColumn(context, _uri, null, null);
            } else if("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // selection is reused three times: first the whole id such as image:42, then its
                // type image, and finally the where clause _id=? bound to 42 against the Images,
                // Video or Audio table.
                selection = DocumentsContract.getDocumentId(uri);
                String[] selectionArgs = selection.split(":");
                selection = selectionArgs[0];
                Uri contentUri = null;
                // A type other than image, video or audio leaves contentUri null.
                if("image".equals(selection)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if("video".equals(selection)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if("audio".equals(selection)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[]{selectionArgs[1]};
                return queryDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else {
            if("content".equalsIgnoreCase(uri.getScheme())) {
                // For the Google Photos authority the last path segment is returned as is, without
                // a query; other content URIs go through queryDataColumn.
                return "com.google.android.apps.photos.content".equals(uri.getAuthority())?uri.getLastPathSegment():queryDataColumn(context, uri, null, null);
            }

            if("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }

        return path;
    }

    /**
     * Returns the _data value of the first matching row, or null when there is no cursor, no row,
     * or the query throws a RuntimeException, which is logged; the finally block closes the cursor
     * even on the early return.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = new String[]{column};
        String result = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if(cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                result = cursor.getString(column_index);
                return result;
            }
        } catch (RuntimeException re) {
            Log.e("1", "1", re);
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    /**
     * The name prefix is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore, and
     * createTempFile adds a random part before .jpg, so two calls in the same second still get
     * different files. mkdirs also returns false when the directory already exists, so the log
     * does not by itself mean failure; a truly missing directory makes createTempFile throw
     * IOException.
     */
    public static File createImageFile() throws IOException {
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory("Pictures");
        if(!storageDir.mkdirs()) {
            Log.e("ImageFile", "Directory not created");
        }

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    /**
     * Starts the camera only when some app handles IMAGE_CAPTURE and the target file was created;
     * the output extra points the capture at that file and request code 4098 marks the result.
     * Returns the file URI, or null when nothing was started.
     */
    public static Uri startCameraForActivity(Activity activity) {
        Uri outputFileUri = null;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if(intent.resolveActivity(activity.getPackageManager()) != null) {
            File image = null;

            try {
                image = createImageFile();
            } catch (IOException e) {
                Log.e("Commons", "Create fail", e);
            } catch (Exception e) {
                Log.e("Commons", "", e);
            }

            if(image != null) {
                outputFileUri = Uri.fromFile(image);
                intent.putExtra("output", outputFileUri);
                activity.startActivityForResult(intent, 4098);
            }
        }

        return outputFileUri;
    }

    /**
     * Asks for openable JPEG content, using request code 4096 on API 19 and up and 4097 below, so
     * the result handler can tell which API path produced the URI.
     */
    public static void startGalleryForActivity(Activity activity) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/jpeg");
        if(Build.VERSION.SDK_INT >= 19) {
            activity.startActivityForResult(intent, 4096);
        } else {
            activity.startActivityForResult(intent, 4097);
        }

    }

    /**
     * Same flow as startCameraForActivity, but the result goes to the fragment; the fragment must
     * be attached, since getActivity() is dereferenced.
     */
    public static Uri startCameraForFragment(Fragment fragment) {
        Uri outputFileUri = null;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if(intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            File image = null;

            try {
                image = createImageFile();
            } catch (IOException e) {
                Log.e("Commons", "Create fail", e);
            } catch (Exception e) {
                Log.e("Commons", "", e);
            }

            if(image != null) {
                outputFileUri = Uri.fromFile(image);
                intent.putExtra("output", outputFileUri);
                fragment.startActivityForResult(intent, 4098);
            }
        }

        return outputFileUri;
    }

    /**
     * With needCrop the in-app SelectPictureActivity is started with request code 4099; otherwise
     * the same gallery intent and 4096/4097 codes as startGalleryForActivity are used, with
     * results going to the fragment.
     */
    public static void pickImageForFragment(boolean needCrop, Fragment fragment) {
        if(needCrop) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity().getBaseContext(), SelectPictureActivity.class);
            fragment.startActivityForResult(intent, 4099);
        } else {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/jpeg");
            if(Build.VERSION.SDK_INT >= 19) {
                fragment.startActivityForResult(intent, 4096);
            } else {
                fragment.startActivityForResult(intent, 4097);
            }
        }

    }

    /**
     * Reads the RONG_SDK preferences in mode 0 (private); a null context or a missing key both
     * yield an empty string.
     */
    public static String getQuietHoursStartTime(Context context) {
        SharedPreferences prefs = null;
        if(context != null) {
            prefs = context.getSharedPreferences("RONG_SDK", 0);
        }

        return prefs != null?prefs.getString("QUIET_HOURS_START_TIME", ""):"";
    }

    /**
     * Same preferences as getQuietHoursStartTime; a null context or missing key yields 0 minutes.
     */
    public static int getQuietHoursSpanMinutes(Context context) {
        SharedPreferences prefs = null;
        if(context != null) {
            prefs = context.getSharedPreferences("RONG_SDK", 0);
        }

        return prefs != null?prefs.getInt("QUIET_HOURS_SPAN_MINUTES", 0):0;
    }

    /**
     * Only the first entry of the current conversation list is compared, on both target id and
     * type, and an empty list gives false; targetId must not be null.
     */
    public static boolean isCurrentConversation(String targetId, Conversation.ConversationType conversationType) {
        boolean isCurrent = false;
        Iterator<ConversationInfo> iterator = InfoManager.getInstance().getCurrentConversationList().iterator();
        if(iterator.hasNext()) {
            ConversationInfo info = iterator.next();
            return targetId.equals(info.getTargetId()) && conversationType == info.getConversationType();
        } else {
            return isCurrent;
        }
    }

    /**
     * Stores userInfo and posts it on the default EventBus when nothing is cached for its id, or
     * when the name or the portrait URI string differs; a field that is null on either side counts
     * as unchanged, and a null userInfo is ignored. For example, cached name Ann and new name Bob
     * triggers the update, while a new null name with the same portrait does not.
     */
    public static void updateUserInfoCache(UserInfo userInfo) {
        if(userInfo != null) {
            UserInfo cacheUserInfo = InfoManager.getInstance().getUserInfoFromCache(userInfo.getUserId());
            if(cacheUserInfo == null || userInfo.getName() != null && cacheUserInfo.getName() != null && !userInfo.getName().equals(cacheUserInfo.getName()) || userInfo.getPortraitUri() != null && cacheUserInfo.getPortraitUri() != null && !userInfo.getPortraitUri().toString().equals(cacheUserInfo.getPortraitUri().toString())) {
                InfoManager.getInstance().putUserInfo(userInfo.getUserId(), userInfo);
                de.greenrobot.event.EventBus.getDefault().post(userInfo);
            }
        }

    }

    public static String getCacheFileName(int index) {
        // The same index always maps to the same name: the first 10 characters of the MD5 of, for
        // example, "valvirel_index_3", plus ".jpg".
        return Md5Utils.md5(("valvirel_index_" + String.valueOf(index)).getBytes()).substring(0, 10) + ".jpg";
    }
}
