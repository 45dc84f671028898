/*
 * Implements ButterKnife's ViewBinder for ItemHolder: bind passes the target, finder and source to
 * a new FirstItemProvider$ItemHolder_ViewBinding and returns it as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rong.im.provider.message.FirstItemProvider.ItemHolder;

public final class FirstItemProvider$ItemHolder_ViewBinder implements ViewBinder<ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, ItemHolder target, Object source) {
    return new FirstItemProvider$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
