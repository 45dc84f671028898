/*
 * Implements ButterKnife's ViewBinder for ConnectingFlightHolder: bind passes the target, finder
 * and source to a new ConnectingFlightProvider$ConnectingFlightHolder_ViewBinding and returns it
 * as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rong.im.provider.message.ConnectingFlightProvider.ConnectingFlightHolder;

public final class ConnectingFlightProvider$ConnectingFlightHolder_ViewBinder implements ViewBinder<ConnectingFlightHolder> {
  @Override
  public Unbinder bind(Finder finder, ConnectingFlightHolder target, Object source) {
    return new ConnectingFlightProvider$ConnectingFlightHolder_ViewBinding<>(target, finder, source);
  }
}
