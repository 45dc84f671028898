/*
 * Binds the four text views of one forecast-day row onto a DayHolder. DayHolder has no base
 * holder, so this binder implements ButterKnife.ViewBinder directly and has no parent binder to
 * call. newView invokes it once for each child of the next-days container.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class WeatherCurrentProvider$DayHolder$$ViewBinder<T extends WeatherCurrentProvider.DayHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The ids are resolved inside source, which is a single row, so rows that repeat the same
        // ids each bind only their own views.
        target.mDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.day_label, "field 'mDay'"), R.id.day_label, "field 'mDay'");
        target.mWeather = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weather, "field 'mWeather'"), R.id.weather, "field 'mWeather'");
        target.mMaxTemp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.temp_max, "field 'mMaxTemp'"), R.id.temp_max, "field 'mMaxTemp'");
        target.mMinTemp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.temp_min, "field 'mMinTemp'"), R.id.temp_min, "field 'mMinTemp'");
    }

    @Override
    public void unbind(T target) {
        target.mDay = null;
        target.mWeather = null;
        target.mMaxTemp = null;
        target.mMinTemp = null;
    }
}
