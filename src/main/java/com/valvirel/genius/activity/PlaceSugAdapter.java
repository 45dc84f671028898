/*
 * List adapter that renders place suggestions on the address search screen using the view holder
 * pattern. Each row keeps its two TextViews in its tag, so rebinding a recycled row needs no
 * further view lookups.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvirel.app.smartapi.json.addrsug.PlaceData;
import com.valvirel.genius.R;

import java.util.List;

public final class PlaceSugAdapter extends ArrayAdapter<PlaceData> {
    private Context context;
    private int layoutRes;

    public PlaceSugAdapter(final Context context, final List<PlaceData> list) {
        super(context, R.layout.item_addrsug, list);
        this.context = context;
        this.layoutRes = R.layout.item_addrsug;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final PlaceData placeData = this.getItem(n);
        PlaceViewHolder placeViewHolder;
        // A null convertView means there is no row to recycle, so a fresh one is inflated without
        // a parent and tagged with a new holder. Otherwise the holder is read back from the tag.
        if (inflate == null) {
            inflate = LayoutInflater.from(this.getContext()).inflate(this.layoutRes, (ViewGroup)null);
            placeViewHolder = new PlaceViewHolder();
            placeViewHolder.displayNameView = (TextView)inflate.findViewById(R.id.addr_displayname);
            placeViewHolder.addressView = (TextView)inflate.findViewById(R.id.addr_address);
            inflate.setTag(placeViewHolder);
        }
        else {
            placeViewHolder = (PlaceViewHolder)inflate.getTag();
        }
        // Both texts are set on every call, because a recycled row still shows the previous item's
        // display name and address.
        placeViewHolder.displayNameView.setText(placeData.getDisplayname());
        placeViewHolder.addressView.setText(placeData.getAddress());
        return inflate;
    }

    private final class PlaceViewHolder {
        TextView displayNameView;
        TextView addressView;

        private PlaceViewHolder() {
        }
    }
}
