/*
 * Connects Butter Knife's ViewBinder interface to ImageHolder. bind casts the target to
 * ImageHolder and returns an ImageHolder_ViewBinding built from it, the finder and the source as
 * the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ImageMessageItemProvider$ImageHolder_ViewBinder implements ViewBinder {
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source) {
    ImageMessageItemProvider.ImageHolder holder = (ImageMessageItemProvider.ImageHolder) target;
    return new ImageMessageItemProvider$ImageHolder_ViewBinding<>(holder, finder, source);
  }
}
