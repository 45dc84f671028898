/*
 * Implements ButterKnife's ViewBinder for CoffeeHolder: bind passes the target, finder and source
 * to a new CoffeeCardProvider$CoffeeHolder_ViewBinding and returns it as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rong.im.provider.message.CoffeeCardProvider.CoffeeHolder;

public final class CoffeeCardProvider$CoffeeHolder_ViewBinder implements ViewBinder<CoffeeHolder> {
  @Override
  public Unbinder bind(Finder finder, CoffeeHolder target, Object source) {
    return new CoffeeCardProvider$CoffeeHolder_ViewBinding<>(target, finder, source);
  }
}
