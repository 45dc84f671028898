/*
 * Shows one image from the launching intent in a zoomable view and lets the user save it or share
 * it to WeChat. loadImage reads the url and msgid extras, starts the image load and creates the
 * save folder. saveImage and shareImage both run the same background save: it writes the bitmap,
 * or reuses a cached file named from msgId, and returns its path or an empty string. Only the
 * result step differs: saving shows a toast, while sharing sends the file to WeChat's share
 * screen. shareToWeChat instead builds a timeline message straight from the in-memory bitmap; the
 * share paths do nothing while bitmap is null.
 */
package com.valvirel.genius.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvirel.genius.MediaUtils;
import com.valvirel.genius.R;
import com.valvirel.genius.animation.ViewAnimator;
import com.valvirel.genius.anim.slide.SlideInUpAnimator;
import com.valvirel.genius.wxapi.WXApiHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.rong.im.common.ImageDisplayConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;

import rong.im.util.BitmapSaver;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImageActivity
  extends FragmentActivity
{
  Bitmap bitmap;
  View bottomAction;
  View loadingView;
  ImageView mainImage;
  PhotoViewAttacher photoViewAttacher;
  private int msgId = 0;
  /**
   * Folder for saved and shared images; loadImage creates it, and saveImage skips silently if it
   * still does not exist.
   */
  private File saveDir = new File(Environment.getExternalStorageDirectory(), "example/pictures/");
  TextView shareButton;
  ViewGroup shareBlock;

  public ShowImageActivity() {}

  /**
   * The view is made visible first so the 300 ms slide-up animation can be seen.
   */
  public void showShare(View paramView) {
      paramView.setVisibility(View.VISIBLE);
      ViewAnimator.with(new SlideInUpAnimator()).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).target(paramView);
  }

  public final void loadImage() {
      Intent intent = getIntent();
      String url = intent.getStringExtra("url");
      String thumbnail = intent.getStringExtra("thumbnail");
      TextUtils.isEmpty(thumbnail);
      // A missing msgid extra leaves msgId at 0, which disables the cached-file reuse in
      // SaveImageTask.
      msgId = intent.getIntExtra("msgid", 0);
      // mainImage must already be bound; onViewChanged assigns it before calling this method.
      photoViewAttacher = new PhotoViewAttacher(mainImage);
      ImageLoader.getInstance().loadImage(url, ImageDisplayConstants.getInstants().getImageOption(), new ShowImageLoadListener(this));
      if (!saveDir.exists()) 
      {
          saveDir.mkdirs();
      }
  }
  public final void saveImage() {
      if (this.saveDir.exists())
          new ShowImageActivity.SaveImageTask().execute(new File[]{new File(this.saveDir, MediaUtils.getCacheFileName(this.msgId))});
  }

  class  SaveImageTask
    extends AsyncTask
  {
      /**
       * Returns the absolute path on success and an empty string on any failure: no bitmap, a
       * recycled bitmap, no file argument, or a failed write.
       */
      protected Object doInBackground(Object[] params) {
          File[] files = (File[])params;
          if (bitmap != null && !bitmap.isRecycled() && files != null && files.length > 0) {
              File file = files[0];
              // When a msgId is set, a cached file over 100 bytes is reused as is, so a second
              // save or share of the same msgId does not rewrite it.
              if (msgId != 0 && file.exists() && file.length() > 100L)
                  return file.getAbsolutePath();
              if (BitmapSaver.saveBitmap(file, bitmap))
                  return file.getAbsolutePath();
          }

          // The empty string is the failure signal that showResult tests with TextUtils.isEmpty.
          return "";
      }

      protected void onPostExecute(Object result) {
          showResult((String) result);
      }

      /**
       * Success shows the image_saving_to string with the path filled in; failure shows
       * image_saving_fail.
       */
      protected void showResult(String path) {
          if (TextUtils.isEmpty(path))
              Toast.makeText(ShowImageActivity.this, R.string.image_saving_fail, Toast.LENGTH_SHORT).show();
          else
              Toast.makeText(ShowImageActivity.this, ShowImageActivity.this.getResources().getString(R.string.image_saving_to, new Object[] { path }), Toast.LENGTH_SHORT).show();
      }
  }
  final void shareImage() {
      if (bitmap != null) {
          // Uses the same file name as saveImage, so an earlier save for the same nonzero msgId is
          // reused rather than rewritten.
          new ShowImageActivity.ShareImageTask().execute(new File[]{new File(saveDir, MediaUtils.getCacheFileName(msgId))});
      }
  }

  final void shareToWeChat() {
      if (bitmap != null) {
          Context context = getBaseContext();
          // The field and msgId are copied up front because the local scaled bitmap below shadows
          // the field name.
          Bitmap bitmap2 = bitmap;
          int msgId2 = msgId;
          WXImageObject img = new WXImageObject(bitmap2);
          WXMediaMessage message = new WXMediaMessage();
          message.mediaObject = img;
          // The thumbnail is a separate 100x100 PNG copy; the full-size bitmap goes in as the
          // media object.
          Bitmap bitmap = Bitmap.createScaledBitmap(bitmap2, 100, 100, true);
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
          message.thumbData = stream.toByteArray();
          SendMessageToWX.Req req = new SendMessageToWX.Req();
          // Transaction id is "img" plus msgId, e.g. msgId 42 gives "img42", and 0 gives "img0".
          req.transaction = "img" + msgId2;
          // The timeline scene posts to the user's timeline rather than to a single chat.
          req.scene = SendMessageToWX.Req.WXSceneTimeline;
          req.message = message;
          WXApiHolder.getApi(context).sendReq(req);
      }
  }
  /**
   * Keeps the parent's background save but replaces the result step, so a successful share shows
   * no toast.
   */
  final class  ShareImageTask
    extends SaveImageTask
  {
      protected final void onPostExecute(Object result) {
          showResult((String) result);
      }

      protected final void showResult(String path) {
          // An empty path, meaning the save failed, ends here with no message to the user.
          if (!TextUtils.isEmpty(path)) {
              File file = new File(path);
              Intent intent = new Intent();
              // An explicit component sends the SEND intent only to WeChat's image share screen,
              // with a file Uri as the stream.
              intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
              intent.setAction("android.intent.action.SEND");
              intent.setType("image/*");
              intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
              startActivity(intent);
          }
      }
  }
}
