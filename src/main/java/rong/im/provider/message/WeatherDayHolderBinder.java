/*
 * Binds the four labels of one day row used by WeatherCurrentProvider: day, weather, maximum and
 * minimum. It keeps the target itself instead of extending the base holder unbinder.
 */
package rong.im.provider.message;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class WeatherDayHolderBinder<T extends WeatherCurrentProvider.DayHolder> implements
    Unbinder {
  protected T target;

  public WeatherDayHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mDay = finder.findRequiredViewAsType(source, R.id.day_label, "field 'mDay'", TextView.class);
    target.mWeather = finder.findRequiredViewAsType(source, R.id.weather, "field 'mWeather'", TextView.class);
    target.mMaxTemp = finder.findRequiredViewAsType(source, R.id.temp_max, "field 'mMaxTemp'", TextView.class);
    target.mMinTemp = finder.findRequiredViewAsType(source, R.id.temp_min, "field 'mMinTemp'", TextView.class);
  }

  @Override
  public final void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled target at its end,
    // so each instance clears its fields once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDay = null;
    target.mWeather = null;
    target.mMaxTemp = null;
    target.mMinTemp = null;

    this.target = null;
  }
}
