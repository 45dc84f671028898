/*
 * Binds an image chat bubble's ImageView and text view on top of the chat base holder bindings. On
 * unbind, the base unbind runs before these two fields are nulled.
 */
package rong.im.provider.message;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.ChatBaseViewHolder_Unbinder;

public final class ImageHolderBinder<T extends ImageMessageItemProvider.ImageHolder> extends
    ChatBaseViewHolder_Unbinder<T> {

  public ImageHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.img = finder.findRequiredViewAsType(source, R.id.rc_img, "field 'img'", ImageView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.rc_msg, "field 'message'", TextView.class);
  }

  @Override public final void unbind() {
    // Captured first so the clearing below does not go back through this.target after the base
    // unbind.
    ImageMessageItemProvider.ImageHolder target = this.target;
    super.unbind();

    target.img = null;
    target.message = null;
  }
}
