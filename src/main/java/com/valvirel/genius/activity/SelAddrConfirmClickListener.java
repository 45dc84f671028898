package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvirel.app.smartapi.json.addrsug.PlaceData;

final class SelAddrConfirmClickListener implements View.OnClickListener {
    final SelAddrActivity activity;

    SelAddrConfirmClickListener(SelAddrActivity selAddrActivity) {
        activity = selAddrActivity;
    }

    /**
     * Does nothing until selectedLocation is set. City is sent both as its own extra and inside
     * PlaceData, and RESULT_OK is set before finish.
     */
    @Override
    public final void onClick(View view) {
        if (activity.selectedLocation == null) {
            return;
        }
        PlaceData place = new PlaceData(activity.city, activity.address, activity.selectedLocation.latitude, activity.selectedLocation.longitude);
        Intent intent = new Intent();
        intent.putExtra("city", activity.city);
        intent.putExtra("place", place);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
