/*
 * Implements ButterKnife's ViewBinder for GAndBHolder: bind passes the target, finder and source
 * to a new FlightGAndBProvider$GAndBHolder_ViewBinding and returns it as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rong.im.provider.message.FlightGAndBProvider.GAndBHolder;

public final class FlightGAndBProvider$GAndBHolder_ViewBinder implements ViewBinder<GAndBHolder> {
  @Override
  public Unbinder bind(Finder finder, GAndBHolder target, Object source) {
    return new FlightGAndBProvider$GAndBHolder_ViewBinding<>(target, finder, source);
  }
}
