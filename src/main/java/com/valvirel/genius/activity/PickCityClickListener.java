/*
 * City list click handler: it returns the tapped city to the caller as RESULT_OK, with its name,
 * its id and the activity's tips, and then closes the picker.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import io.rong.im.utils.CityUtil;

final class PickCityClickListener
    implements android.view.View.OnClickListener
{

    PickCityClickListener(PickCityActivity pickcityactivity)
    {
        activity = pickcityactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Each clickable row must carry a CityUtil.CityItem as its tag. The id is sent back as a
        // string, so 101 becomes "101".
        CityUtil.CityItem item = (CityUtil.CityItem)view.getTag();
        Intent intent = new Intent();
        intent.putExtra("city", item.getText());
        intent.putExtra("id", String.valueOf(item.getId()));
        intent.putExtra("tips", activity.tips);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    final PickCityActivity activity;
}
