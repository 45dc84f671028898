/*
 * List adapter that shows one city string per row in the item_citysug layout. A row is inflated
 * only when no recycled view is offered, and its TextView is cached in a ViewHolder stored as the
 * view's tag.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvirel.genius.R;

import java.util.List;

public final class CityAdapter extends ArrayAdapter< String> {
    private Context context;
    private int layoutId;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String data = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
        	// A null parent means the row's root layout parameters are not resolved against the
        	// list when inflating.
        	convertView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        	holder = new ViewHolder();
            holder.cityText = (TextView)convertView.findViewById(R.id.item_city);
            convertView.setTag(holder);
        }else {
            // A recycled row already carries the holder set when it was first inflated, so the
            // findViewById lookup is skipped.
            holder =(ViewHolder) convertView.getTag();
        }
        holder.cityText.setText( data);
        return convertView;
    }

    public CityAdapter(Context context, List<String> objects) {
        super(context, R.layout.item_citysug, objects);
        this.context = context;
        layoutId = R.layout.item_citysug;
    }

    private final class ViewHolder 
    {


        TextView cityText;

    }

}
