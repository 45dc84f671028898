/*
 * Binding-library entry for CurrentHolder. bind wraps the target, finder and source in a
 * WeatherCurrentHolderBinder and returns it as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeatherCurrentProvider$CurrentHolder_ViewBinder implements ViewBinder<WeatherCurrentProvider.CurrentHolder> {
  @Override
  public Unbinder bind(Finder finder, WeatherCurrentProvider.CurrentHolder target,
      Object source) {
    return new WeatherCurrentHolderBinder<>(target, finder, source);
  }
}
