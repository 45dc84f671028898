/*
 * On click, loads the image message's remote picture and passes an ImageLoadCallback carrying the
 * holder's image view, the message id and the URL string. When the image message or its remote URI
 * is null, the click does nothing.
 */
package rong.im.provider.message;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import io.rong.message.ImageMessage;

import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;

final class ImageClickListener implements View.OnClickListener {
  final ImageMessageItemProvider provider;
  final ImageMessageItemProvider.ImageHolder holder;
  final int position;
  final ImageMessage message;
  final UIMessage uiMessage;

  ImageClickListener(final ImageMessageItemProvider provider, final ImageMessageItemProvider.ImageHolder holder, final int position, final ImageMessage message, final UIMessage uiMessage) {
    this.provider = provider;
    this.holder = holder;
    this.position = position;
    this.message = message;
    this.uiMessage = uiMessage;
  }

  @Override public final void onClick(View v) {
    ImageView img = holder.img;
    ImageMessage imgMsg = message;
    UIMessage uiMessage1 = uiMessage;
    if (imgMsg != null) {
      Uri picUrl = imgMsg.getRemoteUri();
      if (picUrl != null) {
        String uri = picUrl.toString();
        // The id comes from the UI message captured at construction, not from the image message
        // content.
        int msgId = uiMessage1.getMessageId();
        BaseViewHolder.loadImageWithListener(picUrl.toString(), new ImageLoadCallback(provider, img, msgId, uri));
      }
    }
  }
}
