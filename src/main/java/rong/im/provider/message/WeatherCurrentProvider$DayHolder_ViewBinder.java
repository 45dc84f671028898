/*
 * Binding-library entry for DayHolder. bind wraps the target, finder and source in a
 * WeatherDayHolderBinder and returns it as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeatherCurrentProvider$DayHolder_ViewBinder implements ViewBinder<WeatherCurrentProvider.DayHolder> {
  @Override
  public Unbinder bind(Finder finder, WeatherCurrentProvider.DayHolder target,
      Object source) {
    return new WeatherDayHolderBinder<>(target, finder, source);
  }
}
