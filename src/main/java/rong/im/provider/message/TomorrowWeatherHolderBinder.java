/*
 * Binds the next-day weather card's six labels (city, day, temperature, description, minimum and
 * maximum) plus its header view, and clears all seven after the base unbind. The header is fetched
 * with plain findRequiredView, so any View type is accepted there, while each label must be a
 * TextView.
 */
package rong.im.provider.message;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class TomorrowWeatherHolderBinder<T extends WeatherOfDayProvider.TomorrowHolder> extends
    BaseViewHolder_Unbinder<T> {

  public TomorrowWeatherHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mCity = finder.findRequiredViewAsType(source, R.id.weather_city, "field 'mCity'", TextView.class);
    target.mCurrDay = finder.findRequiredViewAsType(source, R.id.curr_day, "field 'mCurrDay'", TextView.class);
    target.mTemperature = finder.findRequiredViewAsType(source, R.id.temperature, "field 'mTemperature'", TextView.class);
    target.mWeatherDesc = finder.findRequiredViewAsType(source, R.id.weather_desc, "field 'mWeatherDesc'", TextView.class);
    target.mTempMin = finder.findRequiredViewAsType(source, R.id.temp_min, "field 'mTempMin'", TextView.class);
    target.mTempMax = finder.findRequiredViewAsType(source, R.id.temp_max, "field 'mTempMax'", TextView.class);
    // A missing header id still fails the bind, even though its type is not checked.
    target.mHeader = finder.findRequiredView(source, R.id.weather_head, "field 'mHeader'");
  }

  @Override
  public final void unbind() {
    // Held locally so the seven fields are cleared after the base unbind without reading
    // this.target again.
    WeatherOfDayProvider.TomorrowHolder target = this.target;
    super.unbind();

    target.mCity = null;
    target.mCurrDay = null;
    target.mTemperature = null;
    target.mWeatherDesc = null;
    target.mTempMin = null;
    target.mTempMax = null;
    target.mHeader = null;
  }
}
