/*
 * Attaches the weather card's views to a CurrentHolder by resource id and detaches them again.
 * bind first lets the base holder binder fill the inherited fields, then looks up each card view
 * within the source. unbind reverses this in two steps: the base fields first, then this holder's
 * own references. The provider's newView reaches this class through ButterKnife.bind and relies on
 * every field, mNextDays above all, being set afterwards.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

public class WeatherCurrentProvider$CurrentHolder$$ViewBinder<T extends WeatherCurrentProvider.CurrentHolder> extends BaseViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first, so the inherited fields are set before this class's own
        // fields.
        super.bind(finder, target, source);
        // mHeadLayout is typed as a plain View, so no castView is needed; findRequiredView fails
        // when the id is absent, and the quoted field name identifies it in the error.
        target.mHeadLayout = (View) finder.findRequiredView(source, R.id.weather_head, "field 'mHeadLayout'");
        target.mCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weather_city, "field 'mCity'"), R.id.weather_city, "field 'mCity'");
        target.mTemperature = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.temperature, "field 'mTemperature'"), R.id.temperature, "field 'mTemperature'");
        target.mDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weather_desc, "field 'mDesc'"), R.id.weather_desc, "field 'mDesc'");
        target.mQualityContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weather_quality_content, "field 'mQualityContent'"), R.id.weather_quality_content, "field 'mQualityContent'");
        target.mRayContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weather_ray_content, "field 'mRayContent'"), R.id.weather_ray_content, "field 'mRayContent'");
        target.mWindContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weather_wind_content, "field 'mWindContent'"), R.id.weather_wind_content, "field 'mWindContent'");
        // This view must be a ViewGroup, because newView walks its children to build one DayHolder
        // per forecast row.
        target.mNextDays = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.next_days, "field 'mNextDays'"), R.id.next_days, "field 'mNextDays'");
    }

    @Override
    public void unbind(T target) {
        // The view references are nulled after the base fields are cleared, so the holder no
        // longer keeps the inflated view tree reachable.
        super.unbind(target);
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
