/*
 * Implements ButterKnife's ViewBinder for CourierHolder: bind passes the target, finder and source
 * to a new CourierItemProvider$CourierHolder_ViewBinding and returns it as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rong.im.provider.message.CourierItemProvider.CourierHolder;

public final class CourierItemProvider$CourierHolder_ViewBinder implements ViewBinder<CourierHolder> {
  @Override
  public Unbinder bind(Finder finder, CourierHolder target, Object source) {
    return new CourierItemProvider$CourierHolder_ViewBinding<>(target, finder, source);
  }
}
