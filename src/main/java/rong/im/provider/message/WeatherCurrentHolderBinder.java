/*
 * Binds the current-weather card: a header, the city, temperature, description, air-quality, ray
 * and wind labels, and a container for the following days. Unbind runs the base unbind first and
 * then nulls all eight fields.
 */
package rong.im.provider.message;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class WeatherCurrentHolderBinder<T extends WeatherCurrentProvider.CurrentHolder> extends
    BaseViewHolder_Unbinder<T> {


  public WeatherCurrentHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The header is looked up as a plain View, so its type is not checked, unlike the TextViews
    // below.
    target.mHeadLayout = finder.findRequiredView(source, R.id.weather_head, "field 'mHeadLayout'");
    target.mCity = finder.findRequiredViewAsType(source, R.id.weather_city, "field 'mCity'", TextView.class);
    target.mTemperature = finder.findRequiredViewAsType(source, R.id.temperature, "field 'mTemperature'", TextView.class);
    target.mDesc = finder.findRequiredViewAsType(source, R.id.weather_desc, "field 'mDesc'", TextView.class);
    // Each required lookup fails with the quoted field name if the id is missing from the inflated
    // layout.
    target.mQualityContent = finder.findRequiredViewAsType(source, R.id.weather_quality_content, "field 'mQualityContent'", TextView.class);
    target.mRayContent = finder.findRequiredViewAsType(source, R.id.weather_ray_content, "field 'mRayContent'", TextView.class);
    target.mWindContent = finder.findRequiredViewAsType(source, R.id.weather_wind_content, "field 'mWindContent'", TextView.class);
    target.mNextDays = finder.findRequiredViewAsType(source, R.id.next_days, "field 'mNextDays'", ViewGroup.class);
  }


  @Override
  public final void unbind() {
    // Taken before the base unbind so the eight fields below are cleared through a reference read
    // beforehand.
    WeatherCurrentProvider.CurrentHolder target = this.target;
    super.unbind();

    target.mHeadLayout = null;
    target.mCity = null;
    target.mTemperature = null;
    target.mDesc = null;
    target.mQualityContent = null;
    target.mRayContent = null;
    target.mWindContent = null;
    target.mNextDays = null;
  }
}
