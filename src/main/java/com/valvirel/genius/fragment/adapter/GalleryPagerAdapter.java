/*
 * Backs a one-page ViewPager with a horizontal strip of the ten newest external images, each with
 * a checkbox. It also holds buttons to open the gallery, send the selection and use the camera.
 * Checkbox changes update selectedUris and a count label. The listeners read that list and report
 * to the GalleryCallback. A content observer reloads the strip's thumbnails when the image store
 * changes, until unregisterObserver is called.
 */
package com.valvirel.genius.fragment.adapter;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.ScreenUtils;

import java.util.ArrayList;

public final class GalleryPagerAdapter extends PagerAdapter {

  /**
   * Parallel to imageViews: index i of each list belongs to the same strip item, and
   * ReloadRunnable retags them by that index.
   */
  ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    private Context context;
    private ContentObserver observer;
    ArrayList<ImageView> imageViews = new ArrayList<>();
  private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions =
      new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().resetViewBeforeLoading(false)
          .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
          .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();
  /**
   * Holds the checked image Uris in the order they were checked. The send and preview listeners
   * read it.
   */
  ArrayList<Uri> selectedUris = new ArrayList<>();
  private TextView selectedLabel;
  /**
   * Created on the constructing thread, so delayed reloads run on that thread, which needs a
   * Looper for the Handler.
   */
  Handler handler;
  /**
   * One listener shared by every checkbox, and clearSelection detaches it while it unchecks the
   * boxes.
   */
  private CompoundButton.OnCheckedChangeListener checkListener =
      new CheckedChangeListener(this);
    private View view;

    public interface GalleryCallback {
        void onOpenGallery();
        void onSend(ArrayList<Uri> uris);
        void onCamera();
        void onPreview(ArrayList<Uri> uris);
    }

    public GalleryPagerAdapter(Context context, GalleryCallback galleryCallback) {
        this.context = context;
        handler = new Handler();
        observer = new GalleryObserver(this, handler);
        // The observer stays registered for the image store root Uri until unregisterObserver is
        // called.
        this.context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, observer);
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.layout_image_scrollor, null, false);
        LinearLayout scrollor = (LinearLayout) view.findViewById(R.id.scrollor);
        ((TextView) view.findViewById(R.id.open_gallery))
            .setOnClickListener(new OpenGalleryListener(this, galleryCallback));
        ((TextView) view.findViewById(R.id.send_img))
            .setOnClickListener(new SendImagesListener(this, galleryCallback));
        view.findViewById(R.id.select_from_camera)
            .setOnClickListener(new CameraClickListener(this, galleryCallback));
      selectedLabel = (TextView) view.findViewById(R.id.selected_img);
        // Each strip item is 115 by 118 dp with a 5 dp left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ScreenUtils.dip2px(context, 115), ScreenUtils.dip2px(context, 118));
        layoutParams.setMargins(ScreenUtils.dip2px(context, 5), 0, 0, 0);
        // The strip gets one slot per Uri found now, and later reloads only retag these slots
        // without adding any.
        ArrayList<Uri> uris = queryRecentImages();
        imageViews.clear();
        checkBoxes.clear();
        for (Uri uri : uris) {
            RelativeLayout frameLayout =
                (RelativeLayout) inflater.inflate(R.layout.layout_image_scrollor_item, null, false);
            ImageView imageView = (ImageView) frameLayout.findViewById(R.id.item_image);
            CheckBox checkBox = (CheckBox) frameLayout.findViewById(R.id.item_checkbox);
            imageViews.add(imageView);
            checkBoxes.add(checkBox);
            checkBox.setTag(uri);
            imageView.setTag(uri);
            checkBox.setOnCheckedChangeListener(checkListener);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri.toString(), imageView, imageOptions);
            imageView.setOnClickListener(new ImageClickListener(this, galleryCallback));
            scrollor.addView(frameLayout, layoutParams);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // the ten newest images of the external media store
    final ArrayList<Uri> queryRecentImages() {
        ArrayList<Uri> uris = new ArrayList<>();
        try {
            Cursor query = MediaStore.Images.Media.query(context.getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null,
                    "_id desc limit 10 ");
            if (query != null && query.getCount() > 0) {
                query.moveToFirst();
                do {
                    // Each image Uri is the external content Uri with the row's _id appended.
                    uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            query.getString(0)));
                } while (query.moveToNext());
            }
            if (query != null) {
                query.close();
            }
        } catch (RuntimeException e) {
        }
        return uris;
    }

    public final void clearSelection() {
      selectedUris.clear();
      for(CheckBox checkBox : checkBoxes){
        // Detached so that setChecked(false) does not reach CheckedChangeListener, since the list
        // is already cleared.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(checkListener);
      }
      // One label refresh after all boxes are unchecked.
      updateSelectedLabel();
    }

  final void updateSelectedLabel() {
    if (selectedLabel != null) {
      // An empty selection blanks the label, and any other count fills the pick_pictures format,
      // e.g. 3.
      if (selectedUris.size() == 0) {
        selectedLabel.setText("");
      } else {
        selectedLabel
            .setText(context.getString(R.string.pick_pictures, selectedUris.size()));
      }
    }
  }

  public final void unregisterObserver() {
    context.getContentResolver().unregisterContentObserver(observer);
  }
}
