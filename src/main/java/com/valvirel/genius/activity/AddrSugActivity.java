/*
 * Lets the user pick an address. With the edit box empty it lists the user's saved addresses; once
 * text is entered it hides that list and requests place suggestions from SmartApi for the current
 * city on every edit. Choosing a suggestion ends the screen with it as the result, adding the city
 * only if it was changed through the city picker. Choosing a saved address copies its text into
 * the box, which fires the text watcher and starts a suggestion search. Both lists share one
 * item-click handler and are told apart by parent id.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.addrsug.PlaceData;
import com.valvirel.app.smartapi.json.addruser.UserAddress;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class AddrSugActivity extends Activity
    implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {

    ListView placeListView;
    private EditText addressEdit;
    ListView userAddressListView;

    /**
     * Replaced in onCreate by the "city" extra, which is null when the caller omits it; the city
     * label then stays unset and unclickable.
     */
    String city = "北京";
    boolean fixCity;
    private TextView cityView;
    /**
     * Set once a different city comes back from the picker and stays true for the rest of the
     * screen, so the result carries a city only after the user changed it.
     */
    private boolean cityChanged = false;
    PlaceSugAdapter placeAdapter;
    UserAddressAdapter userAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_addrsug);

        // Both are set before their first use below and before any text change can start a search.
        smartApi = SmartApi.getInstance(this);
        userToken = UserSession.getUserToken();

        Intent intent = this.getIntent();
        city = intent.getStringExtra("city");
        fixCity = intent.getBooleanExtra("fix_city", false);
        String tip = intent.getStringExtra("tips");

        cityView = (TextView)findViewById(R.id.city);
        if (!TextUtils.isEmpty(city)) {
            cityView.setText(city);
            cityView.setOnClickListener(new CitySelectClickListener(this));
        }

        addressEdit = (EditText)findViewById(R.id.addrsug_edit);
        if (!TextUtils.isEmpty(tip)) {
            addressEdit.setHint(tip);
        }

        placeListView = (ListView)findViewById(R.id.addrsug_list);
        userAddressListView = (ListView)findViewById(R.id.addruser_list);

        // The adapters are built on the list fields initialised at declaration, which exist before
        // onCreate runs.
        placeAdapter = new PlaceSugAdapter(this, places);
        ImageView backButton = (ImageView)findViewById(R.id.back);

        userAddressAdapter = new UserAddressAdapter(this, userAddresses);

        placeListView.setAdapter(placeAdapter);
        userAddressListView.setAdapter(userAddressAdapter);
        // Starts in the empty-input state: saved addresses visible, suggestions hidden.
        userAddressListView.setVisibility(View.VISIBLE);
        placeListView.setVisibility(View.GONE);

        addressEdit.addTextChangedListener(this);
        addressEdit.requestFocus();

        placeListView.setOnItemClickListener(this);
        userAddressListView.setOnItemClickListener(this);

        // Requests the saved addresses once per creation, passing this activity to the listener.
        smartApi.fetchUserAddresses(userToken, new UserAddressResponseListener(this));

        backButton.setOnClickListener(new AddrSugBackClickListener(this));
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
        // The Editable and addressEdit hold the same text here, so the empty test and the keyword
        // read agree.
        if (TextUtils.equals(s.toString(), "")) {
            userAddressListView.setVisibility(View.VISIBLE);
            placeListView.setVisibility(View.GONE);
        } else {
            userAddressListView.setVisibility(View.GONE);
            placeListView.setVisibility(View.VISIBLE);

            String keyword = addressEdit.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                String city1 = "";
                try {
                    // Keyword and city are URL-encoded as UTF-8 form data, so "a b" becomes "a+b".
                    // Every Java platform must support UTF-8, so the catch only logs. A null city
                    // is sent as an empty string.
                    keyword = URLEncoder.encode(keyword, "utf-8");
                    city1 = city == null ? "" : URLEncoder.encode(city, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    Log.d("AddrSugActivity", e.toString());
                }
                smartApi.fetchPlaceSuggestions(city1, keyword, new PlaceSugResponseListener(this));
            }
        }
    }

    @Override public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.addrsug_list) {
            // position indexes places directly, so the adapter must show that list in the same
            // order.
            PlaceData data = places.get(position);
            Intent intent = new Intent();
            intent.putExtra("place", data);
            // Without a picker change no city extra is added, so the caller keeps its own city.
            if (cityChanged) {
                intent.putExtra("city", city);
            }
            this.setResult(RESULT_OK, intent);
            finish();

        } else {
            UserAddress addr = userAddresses.get(position);
            String address = addr.getAddress();
            // setText fires afterTextChanged, so the saved list hides and a suggestion search runs
            // for this address. The cursor is then moved to the end.
            addressEdit.setText(address);
            addressEdit.setSelection(address.length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 20481:
                    // city picked in the city selection screen
                    if (data != null) {
                        String selCity = data.getStringExtra("city");
                        // TextUtils.equals treats two nulls as equal, so picking the current city
                        // changes nothing.
                        if (!TextUtils.equals(selCity, city)) {
                            city = selCity;
                            cityChanged = true;
                            cityView.setText(city);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    ArrayList<PlaceData> places = new ArrayList<PlaceData>();
    ArrayList<UserAddress> userAddresses = new ArrayList<UserAddress>();
    private com.valvirel.app.smartapi.SmartApi smartApi;
    private String userToken;
}
