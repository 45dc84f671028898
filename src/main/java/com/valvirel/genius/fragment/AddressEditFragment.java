/*
 * Drives a form for creating or editing a user address, prefilled from a `UserAddress` passed to
 * `setAddress` or, when none is set, from `UserSession` values. The fragment watches the city,
 * name, phone, address and label fields and enables the save button only while all five are
 * non-empty. Picker results delivered to `onActivityResult` fill in the city, or the address text
 * and its coordinates. `submitAddress` checks the phone and then sends an update for an existing
 * address or a create for a new one. `setAddress` must run before `bindFields`, and the view
 * fields must already be assigned, because `bindFields` reads them all.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.addrsug.PlaceData;
import com.valvirel.app.smartapi.json.addruser.UserAddress;
import com.valvirel.genius.R;
import com.valvirel.genius.activity.AddressActivity;
import com.valvirel.genius.hash.GeoUtils;
import com.valvirel.genius.hash.UserSession;

public class AddressEditFragment extends Fragment implements TextWatcher {
    UserAddress address;
    EditText nameEdit;
    EditText phoneEdit;
    TextView cityView;
    TextView addressView;
    EditText labelEdit;
    EditText detailEdit;
    Button saveButton;

    /**
     * Coordinates sent on submit; `bindFields` copies them from a stored address, and a place pick
     * replaces them.
     */
    private double latitude;
    private double longitude;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String city = cityView.getText().toString();
        String phone = phoneEdit.getText().toString();
        String name = nameEdit.getText().toString();
        String addr = addressView.getText().toString();
        String label = labelEdit.getText().toString();
        // The detail field is not checked, so it may stay empty while saving is enabled.
        boolean allHasData = !TextUtils.isEmpty(city) && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(addr) && !TextUtils.isEmpty(label);
        if (allHasData) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    final void bindFields() {
        // Removing before adding keeps the watcher from being registered twice when `bindFields`
        // runs again.
        cityView.removeTextChangedListener(this);
        nameEdit.removeTextChangedListener(this);
        phoneEdit.removeTextChangedListener(this);
        addressView.removeTextChangedListener(this);
        labelEdit.removeTextChangedListener(this);

        cityView.addTextChangedListener(this);
        nameEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
        addressView.addTextChangedListener(this);
        labelEdit.addTextChangedListener(this);

        // Each `setText` below fires `afterTextChanged`, so the save button's state matches the
        // prefilled values once binding ends.
        if (address == null) {
            cityView.setText(UserSession.getCity());
            addressView.setText("");
            nameEdit.setText(UserSession.getUsername());
            phoneEdit.setText(UserSession.getUserPhoneNo());
            labelEdit.getText().clear();
            labelEdit.setText("");
            detailEdit.getText().clear();
            detailEdit.setText("");
        } else {
            cityView.setText(address.getCity());
            addressView.setText(address.getAddress());
            nameEdit.setText(address.getName());
            labelEdit.setText(address.getLabel());
            phoneEdit.setText(address.getPhone());
            detailEdit.setText(address.getDetail());
            // A stored address without coordinates gets 0 for that value.
            latitude = address.getLat() == null ? 0 : address.getLat();
            longitude = address.getLng() == null ? 0 : address.getLng();
        }
        addressView.setOnClickListener(new AddrSugPickClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving every field as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A result carrying a "city" extra replaces only the city text.
                case 20481:
                    if (data != null) {
                        String city = data.getStringExtra("city");
                        cityView.setText(city);
                    }
                    break;

                case 12289:
                    if (data != null) {
                        PlaceData placeData = (PlaceData) data.getParcelableExtra("place");
                        if (placeData != null) {
                            addressView.setText(placeData.getDisplayname());
                            // The picked place's coordinates go through `GeoUtils.gcj02Encrypt`,
                            // and the converted values are stored. Without a parcelable place,
                            // both the text and the coordinates are untouched.
                            GeoUtils.LatLng2 latLng2 = GeoUtils.gcj02Encrypt(placeData.getLat(), placeData.getLng());
                            latitude = latLng2.getLatitude();
                            longitude = latLng2.getLongitude();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The cast requires the host to be an `AddressActivity`. The toast is shown after navigating
     * back, using the activity as its context, and nothing happens when the fragment is detached.
     */
    void showErrorAndFinish(int res) {
        AddressActivity activity = (AddressActivity) getActivity();
        if (activity != null) {
            activity.onBackPressed();
            Toast.makeText(activity, res, Toast.LENGTH_SHORT).show();
        }
    }

    void showToastRes(int res) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
        }
    }

    void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public final void setAddress(UserAddress address) {
        this.address = address;
    }

    final void submitAddress() {
        String phone = phoneEdit.getText().toString();
        // The phone passes only if it is exactly 11 characters long and starts with "1". For
        // example, "1" followed by ten digits passes, while ten digits, or eleven starting with
        // "2", fall through to the invalid-phone toast.
        if (phone.startsWith("1") && phone.length() == 11) {
            String city = cityView.getText().toString();
            String name = nameEdit.getText().toString();
            String addr = addressView.getText().toString();
            String label = labelEdit.getText().toString();
            String detail = detailEdit.getText().toString();
            // A non-null address means editing, so its id selects the record to update. Both
            // branches send the same field values and coordinates, and they hand this fragment to
            // the response and error listeners.
            if (address != null) {
                SmartApi.peekInstance().updateUserAddress(UserSession.getUserToken(), address.getAddressId(),
                        name, phone, city, addr, detail, label, latitude, longitude,
                        new UpdateAddrResponseListener(this), new UpdateAddrErrorListener(this));
            } else {
                SmartApi.peekInstance().addUserAddress(UserSession.getUserToken(),
                        name, phone, city, addr, detail, label, latitude, longitude,
                        new CreateAddrResponseListener(this), new CreateAddrErrorListener(this));
            }
        } else {
            Toast.makeText(getActivity(), R.string.invalid_phone, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirming is handled by `DeleteAddrClickListener` with this fragment. The negative button
     * has no listener, so it only dismisses the dialog.
     */
    public final void showDeleteDialog() {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.tips)
                .setMessage(R.string.del_address_title)
                .setPositiveButton(R.string.del, new DeleteAddrClickListener(this))
                .setNegativeButton(R.string.remind_keep, null).create().show();
    }
}
