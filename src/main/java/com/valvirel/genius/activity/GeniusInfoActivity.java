/*
 * Opens a profile page from the "genius_hash_id" extra. It builds a tips link from that id, then
 * asks SmartApi for the profile and passes every view to GeniusInfoResponseListener to fill. Taps
 * on the tip view and on the page background go to their own listeners.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import java.text.DecimalFormat;

public class GeniusInfoActivity extends Activity {
    DecimalFormat decimalFormat;
    String tipsUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geniusinfo);

        // Formats with exactly one decimal; for example 3.14159 becomes "3.1" and 12 becomes
        // "12.0".
        decimalFormat = new DecimalFormat("##0.0");
        Intent intent = getIntent();
        // If the extra is missing, this is null; string concatenation then puts "null" into
        // tipsUrl, and the profile request is sent with a null id.
        String userType = intent.getStringExtra("genius_hash_id");

        ImageView avatar = (ImageView) findViewById(R.id.genius_avatar);
        TextView name = (TextView) findViewById(R.id.genius_nickname);
        TextView belongCity = (TextView) findViewById(R.id.genius_city_level);
        TextView speciality = (TextView) findViewById(R.id.genius_number);
        TextView desc = (TextView) findViewById(R.id.genius_intr);
        TextView rose = (TextView) findViewById(R.id.praise_num);
        TextView responseTime = (TextView) findViewById(R.id.ans_time);
        TextView favoriteRate = (TextView) findViewById(R.id.favorite_percent);

        TextView tipGenius = (TextView) findViewById(R.id.tip_genius);

        // For an id "abc", the link is hybridIndexUrl followed by "?#/app/tips/1/abc".
        tipsUrl =
            SmartApi.hybridIndexUrl + "?#/app/tips/1/" + userType;
        tipGenius.setOnClickListener(new GeniusShareClickListener(this));

        findViewById(R.id.info_base).setOnClickListener(new GeniusInfoFinishClickListener(this));

        SmartApi.peekInstance().getGeniusInfo(UserSession.getUserToken(),
            userType,
            new GeniusInfoResponseListener(this, name, belongCity, speciality,
                rose, responseTime, favoriteRate, desc, userType, avatar));
    }
}
