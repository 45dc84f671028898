/*
 * Binding-library entry for TomorrowHolder. bind wraps the target, finder and source in a
 * TomorrowWeatherHolderBinder and returns it as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeatherOfDayProvider$TomorrowHolder_ViewBinder implements ViewBinder<WeatherOfDayProvider.TomorrowHolder> {
  @Override
  public Unbinder bind(Finder finder, WeatherOfDayProvider.TomorrowHolder target,
      Object source) {
    return new TomorrowWeatherHolderBinder<>(target, finder, source);
  }
}
