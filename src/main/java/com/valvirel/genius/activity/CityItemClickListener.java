package com.valvirel.genius.activity;

import android.content.Intent;
import android.view.View;

import rong.im.util.CityTags;

final class CityItemClickListener implements View.OnClickListener {
  final PickCityActivity activity;

  CityItemClickListener(PickCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CityTags.CityTag cityTag = (CityTags.CityTag) view.getTag();
    Intent intent = new Intent();
    intent.putExtra("city", cityTag.getName());
    intent.putExtra("", String.valueOf(cityTag.getId()));
    intent.putExtra("tips", activity.tips);
    activity.setResult(-1, intent);
    activity.finish();
  }
}
