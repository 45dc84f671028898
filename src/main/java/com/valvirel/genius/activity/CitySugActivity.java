/*
 * Screen for picking a city by name. Each edit to the search field sends the URL-encoded text to
 * the API for city suggestions, handing response and error listeners that reference this activity.
 * Tapping a list row returns that city to the caller as the "city" extra with RESULT_OK and closes
 * the screen.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class CitySugActivity extends Activity implements TextWatcher,AdapterView.OnItemClickListener {
    private SmartApi apiClient;
    private EditText cityEdit;
    private ListView cityList;
    private String currentCity;
    /**
     * Backing list shared with adapter; rows map to positions in this list, so the two must hold
     * the same entries.
     */
    ArrayList<String> cities = new ArrayList<String>();
    CityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_citysug);
        apiClient=SmartApi.getInstance(this);
        currentCity= UserSession.getUserToken();
        cityEdit=(EditText)this.findViewById(R.id.city_sug_edit);
        cityList=(ListView)this.findViewById(R.id.city_sug_list);
        cityEdit.addTextChangedListener(this);
        cityEdit.requestFocus();
        cityList.setOnItemClickListener(this);
        adapter = new CityAdapter(this,cities);
        cityList.setAdapter(adapter);
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // An empty field sends no request, so clearing the text leaves the last suggestions shown.
        if(TextUtils.equals(arg0.toString(),""))
            return;

        String query = cityEdit.getText().toString();
        if(!TextUtils.isEmpty(query)){
            try {
                // If UTF-8 encoding fails, the raw text is logged around and still sent unencoded.
                query= URLEncoder.encode(query,"utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.d("CitySugActivity",e.toString());
            }
            apiClient.getCitySugs(query, new CitySugResponseListener(this), new CitySugErrorListener(this));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is the tapped row's position, read from the same list the adapter shows.
        String city = cities.get(arg2);
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        this.finish();
    }

}
