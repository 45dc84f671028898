/*
 * Shows user addresses as rows of name, phone, label and address, reusing rows through a
 * ButterKnife-bound holder kept in each row's tag.
 */
package com.valvirel.genius.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.app.smartapi.json.addruser.UserAddress;
import com.valvirel.genius.R;

import java.util.List;

public final class UserAddrAdapter extends ArrayAdapter<UserAddress> {

    public UserAddrAdapter(Context context, List<UserAddress> userAddresses) {
        // ArrayAdapter inflates layout_addr_item and puts each item's text into R.id.address,
        // which getView then overwrites with the address.
        super(context, R.layout.layout_addr_item, R.id.address, userAddresses);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserAddress userAddress = getItem(position);
        AddressHolder holder = null;
        if (convertView == null) {
            // Inflation is left to ArrayAdapter, so the row comes from the layout passed in the
            // constructor.
            convertView = super.getView(position, convertView, parent);
            holder = new AddressHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressHolder) convertView.getTag();
        }
        // All four fields are set each time, so a reused row shows no data from its earlier item.
        holder.mAddress.setText(userAddress.getAddress());
        holder.mLabel.setText(userAddress.getLabel());
        holder.mPhone.setText(userAddress.getPhone());
        holder.mUserName.setText(userAddress.getName());
        return convertView;
    }

    class AddressHolder {

        @Bind({R.id.user_name}) TextView mUserName;
        @Bind({R.id.user_phone}) TextView mPhone;
        @Bind({R.id.addr_label}) TextView mLabel;
        @Bind({R.id.address}) TextView mAddress;

    }
}
