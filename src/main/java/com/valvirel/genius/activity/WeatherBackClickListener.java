/*
 * Back button handler for the weather screen that just finishes WeatherActivity, returning to
 * whatever screen started it.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class WeatherBackClickListener implements View.OnClickListener {
    final WeatherActivity weatherActivity;

    WeatherBackClickListener(final WeatherActivity weatherActivity) {
        this.weatherActivity = weatherActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.weatherActivity.finish();
    }
}
