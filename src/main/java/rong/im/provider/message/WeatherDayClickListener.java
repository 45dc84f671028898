/*
 * On click, opens WeatherActivity with type 1 for one forecast day, passing the content's location
 * and the day object. The activity is started from the provider's context in a new task.
 */
package rong.im.provider.message;

import android.content.Intent;
import android.view.View;

import com.valvirel.genius.activity.WeatherActivity;

import rong.im.common.WeatherDayContent;
import rong.im.common.extra.JsonWeatherDay;

final class WeatherDayClickListener implements View.OnClickListener {
  final WeatherOfDayProvider provider;
  final JsonWeatherDay day;
  final WeatherDayContent content;

  WeatherDayClickListener(final WeatherOfDayProvider provider, final JsonWeatherDay day, WeatherDayContent content) {
    this.provider = provider;
    this.day = day;
    this.content = content;
  }

  @Override public final void onClick(View v) {
    Intent intent = new Intent(provider.context, WeatherActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // The activity starts only when max, min, time and weather are all set. If any of them is
    // null, the click does nothing, even though the intent has already been built.
    if (day.MaxTemperature != null && day.MinTemperature != null && day.WeatherTime != null && day.Weather != null) {
      intent.putExtra("type", 1);
      intent.putExtra("location", content.getLoaction());
      intent.putExtra("data", day);
      provider.context.startActivity(intent);
    }
  }
}
