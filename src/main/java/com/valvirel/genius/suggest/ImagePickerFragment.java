/*
 * Shows a horizontal strip of the ten newest external-storage images with checkboxes, plus
 * gallery, camera and send buttons, and sends the chosen images through the chat image input
 * provider. Checkbox changes flow through ImageCheckChangeListener into selectedUris, and
 * SendImageClickListener sends a copy of them before calling clearSelection. onCreate registers a
 * MediaChangeObserver on the shared handler and onDestroy unregisters it; a media change reloads
 * the strip through ReloadImagesRunnable. Images picked or shot in other activities come back
 * through onActivityResult, keyed by request code.
 */
package com.valvirel.genius.suggest;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvirel.genius.PhotoUtils;
import com.valvirel.genius.R;
import com.valvirel.genius.util.ScreenUtil;
import com.valvirel.genius.util.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rong.im.common.ProviderFactory;
import rong.im.provider.message2.ImageInputProvider;

public class ImagePickerFragment extends Fragment {

    /**
     * Holds the Uris in the order they were checked; the listener and runnable classes in this
     * package share it.
     */
    ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * checkBoxes and imageViews are parallel lists in strip order, so index i in both refers to
     * the same tile; ReloadImagesRunnable relies on this.
     */
    ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, and IN_SAMPLE_INT
     * decodes with an integer sample size, which keeps thumbnails small in memory.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().resetViewBeforeLoading(false)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
            .build();

    /**
     * Created in onCreate on the main thread, so the observer's callbacks and the delayed reload
     * run there.
     */
    Handler handler;
    private View rootView;
    /**
     * Set by openCamera and read back when the matching result arrives; it stays null until
     * openCamera has run in this instance.
     */
    private Uri cameraUri;
    private ContentObserver observer;
    private TextView selectedCountView;
    private CompoundButton.OnCheckedChangeListener checkedListener = new ImageCheckChangeListener(this);

    public ImagePickerFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        observer = new MediaChangeObserver(this, handler);
        // notifyForDescendants is false, so the observer hears notifications sent for this
        // collection Uri but not those sent only for a child Uri.
        getContext().getContentResolver().registerContentObserver(
                Media.EXTERNAL_CONTENT_URI, false, observer);
        int permissionCheck = android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Both storage permissions are requested together, under request code 2909, whenever
            // write access is missing.
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 2909);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The strip is built only once per fragment instance; a recreated view returns the cached
        // tree with its existing tiles.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_image_scrollor, null, false);
            Context context = getContext();
            LinearLayout scrollor = (LinearLayout) rootView.findViewById(R.id.scrollor);
            TextView galleryButton = (TextView) rootView.findViewById(R.id.open_gallery);
            galleryButton.setOnClickListener(new OpenGalleryClickListener(this));
            TextView sendBtn = (TextView) rootView.findViewById(R.id.send_img);
            sendBtn.setOnClickListener(new SendImageClickListener(this));
            rootView.findViewById(R.id.select_from_camera).setOnClickListener
                    (new ForwardClickListener(this));
            selectedCountView = (TextView) rootView.findViewById(R.id.selected_img);

            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(
                    ScreenUtil.dipToPx(context, 115), ScreenUtil.dipToPx(context, 118));
            itemLp.setMargins(ScreenUtil.dipToPx(context, 5), 0, 0, 0);

            ArrayList<Uri> imageUris = queryRecentImages(context);
            imageViews.clear();
            checkBoxes.clear();
            for (Uri uri : imageUris) {
                RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout
                        .layout_image_scrollor_item,
                        null, false);
                ImageView photo = (ImageView) item.findViewById(R.id.item_image);
                CheckBox checkBox = (CheckBox) item.findViewById(R.id.item_checkbox);
                imageViews.add(photo);
                checkBoxes.add(checkBox);
                // The checkbox listener reads the Uri from the box, and ReloadImagesRunnable later
                // rewrites both tags in place.
                checkBox.setTag(uri);
                photo.setTag(uri);
                checkBox.setOnCheckedChangeListener(checkedListener);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri.toString(), photo, displayOptions);
                photo.setOnClickListener(new PreviewClickListener(this));
                scrollor.addView(item, itemLp);
            }
        }

        return rootView;
    }

    /**
     * Returns up to ten content Uris, newest _ID first; the limit rides on the sort clause. A null
     * context, a null or empty cursor, or a RuntimeException from the query gives an empty or
     * partial list, but the method never returns null.
     */
    static ArrayList<Uri> queryRecentImages(Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (context != null) {
            Cursor cursor = null;
            try {
                cursor = Media.query(context.getContentResolver(),
                        Media.EXTERNAL_CONTENT_URI, new String[]{Media._ID}, null,
                        Media._ID + " desc limit 10 ");

                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        Uri image = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI,
                                cursor.getString(0));
                        uris.add(image);
                    } while (cursor.moveToNext());
                }
            } catch (RuntimeException e) {
                // query failures leave the list as it is
            } finally {
                if (cursor != null) {
                    // The cursor is closed on every path, including after a caught exception.
                    cursor.close();
                }
            }
        }

        return uris;
    }

    /**
     * Shows an empty label for zero selections and otherwise the formatted pick_pictures string
     * with the count. It does nothing before the view exists or after detachment.
     */
    final void updateSelectedCount() {
        Context context = getContext();
        if (selectedCountView != null && context != null) {
            if (selectedUris.size() == 0) {
                selectedCountView.setText("");
            } else {
                selectedCountView.setText(context.getString(R.string.pick_pictures, selectedUris.size()));
            }
        }
    }

    /**
     * The listener is detached around each setChecked(false), so unchecking does not call back
     * into selectedUris.remove and updateSelectedCount once per box; the label is refreshed once
     * at the end.
     */
    public final void clearSelection() {
        selectedUris.clear();
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(checkedListener);
        }
        updateSelectedCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the observer stops receiving changes after
        // the fragment is destroyed.
        getContext().getContentResolver().unregisterContentObserver(observer);
    }

    public static void sendImages(ArrayList<Uri> selected) {
        ImageInputProvider imageProvider = (ImageInputProvider) ProviderFactory.requireInstance()
                .getInputProvider(ProviderFactory.ChatInputType.Image);
        imageProvider.sendImages(selected);
    }

    /**
     * Logs an analytics event named Image, then keeps the Uri that PhotoUtils returns for the
     * result handler. Nothing happens without an attached activity.
     */
    public final void openCamera() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Map<String, String> eventInfo = new HashMap<>();
            eventInfo.put("name", "拍照");
            com.umeng.analytics.MobclickAgent.onEvent(activity, "Image", eventInfo);
            cameraUri = PhotoUtils.takePhotoFromFragment(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageInputProvider imageInputProvider = (ImageInputProvider)
                ProviderFactory.requireInstance().getInputProvider(ProviderFactory
                        .ChatInputType.Image);
        // Only RESULT_OK results are dispatched by request code; codes not listed are ignored.
        if (resultCode == Activity.RESULT_OK) {
            String filePath;
            switch (requestCode) {

                case 4097:
                    filePath = PhotoUtils.getPathFromIntent(getContext(), data);
                    // Both path-based cases send nothing when PhotoUtils returns null.
                    if (filePath != null) {
                        imageInputProvider.sendImagePath(filePath);
                    }
                    break;

                case 4096:
                    Uri albumData = data.getData();
                    filePath = PhotoUtils.getPathFromUri(getContext(), albumData);
                    // When no path resolves, the storage permissions are requested again with code
                    // 2909, but only on API 23 and above, outside the first launch and without
                    // write-settings permission. Otherwise the pick is dropped.
                    if (filePath != null) {
                        imageInputProvider.sendImagePath(filePath);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !UserPrefs.isFirstLaunch()
                            && !Settings.System.canWrite(getContext())) {
                        requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 2909);
                    }
                    break;

                case 4098:
                    // Sends the Uri stored by openCamera, which is null if that method has not run
                    // in this fragment instance.
                    imageInputProvider.sendImageUri(cameraUri);
                    break;

                case 4099:
                    // A content-scheme data Uri is sent as a single image. Otherwise the list
                    // under the RETURN_RESULT extra is sent, and with neither, nothing is sent.
                    if (data.getData() != null && "content"
                            .equals(data.getData().getScheme())) {
                        imageInputProvider.sendImageUri(data.getData());
                    } else if (data.hasExtra("android.intent.extra.RETURN_RESULT")) {
                        imageInputProvider.sendImages(data.getParcelableArrayListExtra
                                ("android.intent.extra.RETURN_RESULT"));
                    }
                    break;
            }

        } else if (resultCode == 1 && data.hasExtra("PREVIEW_RESULT")) {
            // Result code 1 with a PREVIEW_RESULT extra sends that list of images.
            imageInputProvider.sendImages(data.getParcelableArrayListExtra
                    ("PREVIEW_RESULT"));
        }

    }
}
