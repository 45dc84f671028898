/*
 * Turns a list of place suggestions into list rows, each showing a display name and an address
 * from one suggestion layout. Rows are recycled with a view holder: a new row looks up its two
 * text views once and stores them as its tag, and a recycled row reads them back from that tag.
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

public final class PlaceAdapter extends ArrayAdapter<PlaceData> {
    private Context context;
    private int layoutId;

    /**
     * Caches a row's two text views so that scrolling does not repeat the findViewById lookups.
     */
    private final class PlaceViewHolder {
        TextView addressView;
        TextView displayNameView;
    }

    public PlaceAdapter(Context context, List<PlaceData> data) {
        super(context, R.layout.item_addrsug, data);
        this.context = context;
        this.layoutId = R.layout.item_addrsug;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlaceData place = (PlaceData)getItem(position);
        View view = null;
        PlaceViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout root's layout params are not
            // applied.
            view = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
            holder = new PlaceViewHolder();
            holder.displayNameView = (TextView)view.findViewById(R.id.addr_displayname);
            holder.addressView = (TextView)view.findViewById(R.id.addr_address);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled view must come from this adapter so that its tag is a PlaceViewHolder.
            holder = (PlaceViewHolder)view.getTag();
        }
        holder.displayNameView.setText(place.getDisplayname());
        holder.addressView.setText(place.getAddress());
        return view;
    }
}
