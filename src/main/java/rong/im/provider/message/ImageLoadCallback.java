/*
 * Receives image-loader results for ImageClickListener. a(Bitmap) posts an AvatarInfo event on the
 * default EventBus carrying the view, message id and URL, but not the loaded bitmap. The other two
 * methods are empty.
 */
package rong.im.provider.message;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.MessageEvents;

final class ImageLoadCallback implements com.d.a.b.f.a_2 {
  final ImageMessageItemProvider provider;
  final View view;
  final int messageId;
  final String url;

  ImageLoadCallback(final ImageMessageItemProvider provider, final View view, final int messageId, final String url) {
    this.provider = provider;
    this.view = view;
    this.messageId = messageId;
    this.url = url;
  }

  @Override public final void a() {
  }

  @Override public final void a(Bitmap bitmap) {
    // The stored view is cast to ImageView here; ImageClickListener passes the holder's ImageView.
    EventBus.getDefault().post(new MessageEvents.AvatarInfo((ImageView) view, messageId, url, ""));
  }

  @Override public final void b() {
  }
}
