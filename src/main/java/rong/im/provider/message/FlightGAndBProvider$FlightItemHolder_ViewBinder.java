/*
 * Implements ButterKnife's ViewBinder for FlightItemHolder: bind passes the target, finder and
 * source to a new FlightGAndBProvider$FlightItemHolder_ViewBinding and returns it as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rong.im.provider.message.FlightGAndBProvider.FlightItemHolder;

public final class FlightGAndBProvider$FlightItemHolder_ViewBinder implements ViewBinder<FlightItemHolder> {
  @Override
  public Unbinder bind(Finder finder, FlightItemHolder target, Object source) {
    return new FlightGAndBProvider$FlightItemHolder_ViewBinding<>(target, finder, source);
  }
}
