/*
 * Binds the image message holder's views to the fields of ImageMessageItemProvider.ImageHolder:
 * bind first lets the base holder bind its own views, then looks up the picture view and the
 * progress text by id and casts them to the field types. unbind nulls the same two fields after
 * the base clears its own.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.ChatBaseViewHolder$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class ImageMessageItemProvider$ImageHolder$$ViewBinder<T extends ImageMessageItemProvider.ImageHolder> extends ChatBaseViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given field description if the inflated layout lacks this
    // id, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.rc_img, "field 'img'");
    target.img = finder.castView(view, R.id.rc_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.rc_msg, "field 'message'");
    target.message = finder.castView(view, R.id.rc_msg, "field 'message'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img = null;
    target.message = null;
  }
}
