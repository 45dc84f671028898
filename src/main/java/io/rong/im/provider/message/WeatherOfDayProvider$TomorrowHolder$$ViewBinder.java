/*
 * Fills the view fields of a TomorrowHolder from a root view by resource id, and clears them again
 * on unbind. bind first lets the base holder binder fill the inherited fields, then looks up each
 * required view, casts it to the field's type and assigns it. unbind likewise defers to the base
 * binder before nulling the same fields.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

public class WeatherOfDayProvider$TomorrowHolder$$ViewBinder<T extends WeatherOfDayProvider.TomorrowHolder> extends BaseViewHolder$$ViewBinder<T> {
  /**
   * Each findRequiredView call passes a field description that ButterKnife puts in its error
   * message when that id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.weather_city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.weather_city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.curr_day, "field 'mCurrDay'");
    target.mCurrDay = finder.castView(view, R.id.curr_day, "field 'mCurrDay'");
    view = finder.findRequiredView(source, R.id.temperature, "field 'mTemperature'");
    target.mTemperature = finder.castView(view, R.id.temperature, "field 'mTemperature'");
    view = finder.findRequiredView(source, R.id.weather_desc, "field 'mWeatherDesc'");
    target.mWeatherDesc = finder.castView(view, R.id.weather_desc, "field 'mWeatherDesc'");
    view = finder.findRequiredView(source, R.id.temp_min, "field 'mTempMin'");
    target.mTempMin = finder.castView(view, R.id.temp_min, "field 'mTempMin'");
    view = finder.findRequiredView(source, R.id.temp_max, "field 'mTempMax'");
    target.mTempMax = finder.castView(view, R.id.temp_max, "field 'mTempMax'");
    // mHeader is declared as a plain View, so the found view is assigned without a castView step.
    view = finder.findRequiredView(source, R.id.weather_head, "field 'mHeader'");
    target.mHeader = view;
  }

  /**
   * Nulls exactly the fields set in bind, so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mCity = null;
    target.mCurrDay = null;
    target.mTemperature = null;
    target.mWeatherDesc = null;
    target.mTempMin = null;
    target.mTempMax = null;
    target.mHeader = null;
  }
}
