/*
 * Opens WeatherActivity for the current weather on click. The intent carries type 0, the content's
 * location, the current temperature and the weather object itself. The new-task flag lets the
 * start succeed from a context that is not an activity.
 */
package rong.im.provider.message;

import android.content.Intent;
import android.view.View;

import com.valvirel.genius.activity.WeatherActivity;

import rong.im.common.WeatherCurrentContent;
import rong.im.common.extra.JsonCurrentWeather;

final class WeatherCurrentClickListener implements View.OnClickListener {
  final WeatherCurrentProvider provider;
  final WeatherCurrentContent content;
  final JsonCurrentWeather weather;

  WeatherCurrentClickListener(final WeatherCurrentProvider provider, WeatherCurrentContent content, final JsonCurrentWeather weather) {
    this.provider = provider;
    this.content = content;
    this.weather = weather;
  }

  @Override public final void onClick(View v) {
    Intent intent2 = new Intent(provider.context, WeatherActivity.class);
    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    intent2.putExtra("type", 0);
    intent2.putExtra("location", content.getLoaction());
    intent2.putExtra("temp", weather.CurrentTemperature);
    // Today's max/min temperature come from the first forecast day
    if (weather.NextFourDays != null && weather.NextFourDays.size() > 0) {
      // This writes into the weather object held by the listener, so the copied forecast values
      // stay on it after the click and are what the data extra carries.
      weather.MaxTemperature = weather.NextFourDays.get(0).MaxTemperature;
      weather.MinTemperature = weather.NextFourDays.get(0).MinTemperature;
    }
    intent2.putExtra("data", weather);

    provider.context.startActivity(intent2);
  }
}
