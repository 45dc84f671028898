/*
 * Click handler for a city entry in PickCityActivity. It returns the tagged city's text, its id as
 * a string and the activity's tips as a RESULT_OK result, then finishes.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import io.rong.im.utils.CityUtil;

final class CityItemClickListener implements View.OnClickListener {
  final PickCityActivity activity;

  CityItemClickListener(PickCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The clicked view must carry a CityItem tag: another tag type throws ClassCastException, and
    // a null tag fails at getText.
    CityUtil.CityItem cityTag = (CityUtil.CityItem) view.getTag();
    Intent intent = new Intent();
    intent.putExtra("city", cityTag.getText());
    intent.putExtra("id", String.valueOf(cityTag.getId()));
    intent.putExtra("tips", activity.tips);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
