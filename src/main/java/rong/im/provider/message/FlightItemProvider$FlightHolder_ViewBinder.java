/*
 * Connects Butter Knife's ViewBinder interface to FlightHolder. bind casts the target to
 * FlightHolder and returns a FlightHolder_ViewBinding built from it, the finder and the source as
 * the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FlightItemProvider$FlightHolder_ViewBinder implements ViewBinder {
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source) {
    FlightItemProvider.FlightHolder holder = (FlightItemProvider.FlightHolder) target;
    return new FlightItemProvider$FlightHolder_ViewBinding<>(holder, finder, source);
  }
}
