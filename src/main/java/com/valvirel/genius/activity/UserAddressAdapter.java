/*
 * List adapter that shows the user's saved addresses on the address search screen, one TextView
 * per row, recycling rows through a holder kept in the view tag.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvirel.app.smartapi.json.addruser.UserAddress;
import com.valvirel.genius.R;

import java.util.List;

public final class UserAddressAdapter extends ArrayAdapter<UserAddress> {
    private Context context;
    private int layoutRes;

    public UserAddressAdapter(final Context context, final List<UserAddress> list) {
        super(context, R.layout.item_addrsug_user, list);
        this.context = context;
        this.layoutRes = R.layout.item_addrsug_user;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final UserAddress userAddress = this.getItem(n);
        UserAddressViewHolder userAddressViewHolder;
        // Without a recycled row, a new one is inflated with no parent and its address TextView is
        // looked up once and kept in the holder. A recycled row just reads that holder back.
        if (inflate == null) {
            inflate = LayoutInflater.from(this.getContext()).inflate(this.layoutRes, (ViewGroup)null);
            userAddressViewHolder = new UserAddressViewHolder();
            userAddressViewHolder.addressView = (TextView)inflate.findViewById(R.id.addr_user);
            inflate.setTag(userAddressViewHolder);
        }
        else {
            userAddressViewHolder = (UserAddressViewHolder)inflate.getTag();
        }
        // This is set on every call, because a recycled row still holds the text of the item it
        // showed before.
        userAddressViewHolder.addressView.setText(userAddress.getAddress());
        return inflate;
    }

    private final class UserAddressViewHolder {
        TextView addressView;

        private UserAddressViewHolder() {
        }
    }
}
