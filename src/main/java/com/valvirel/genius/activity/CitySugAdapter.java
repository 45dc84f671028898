package com.valvirel.genius.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvirel.genius.R;

import java.util.List;

/**
 * Shows city suggestion strings, one TextView per row, reusing recycled row views.
 */
public final class CitySugAdapter extends ArrayAdapter<String> {

    private Context context;
    private int layoutResId;

    /**
     * The same layout ID goes to the superclass and to layoutResId, so both inflate paths use
     * item_citysug.
     */
    public CitySugAdapter(Context context, List<String> cities) {
        // pass in the resource ID for the layout file containing the TextView to use when
        // instantiating views
        super(context, R.layout.item_citysug, cities);
        this.context = context;
        this.layoutResId = R.layout.item_citysug;
    }

    /**
     * Rows are inflated with a null parent, so layout params on the root of item_citysug are not
     * applied.
     */
    @Override
    public final View getView(int position, View itemView, ViewGroup parent) {
        // get the item at this position
        String item = getItem(position);
        CitySugViewHolder viewHolder; // view lookup cache stored in tag

        // a recycled view is reused; only its data is updated
        if (itemView == null) {
            // inflate a new view from the item layout
            itemView = LayoutInflater.from(getContext()).inflate(layoutResId, null);

            // holder that keeps the subviews of the row
            viewHolder = new CitySugViewHolder();

            // The layout must contain R.id.item_city, or setText below throws for every row.
            viewHolder.itemCity = (TextView) itemView.findViewById(R.id.item_city);

            // attach the ViewHolder to the view's tag property
            itemView.setTag(viewHolder);
        } else {
            // Recycled views came from this method, so their tag is always a CitySugViewHolder and
            // findViewById runs once per row view.
            viewHolder = (CitySugViewHolder) itemView.getTag();
        }

        // populate data from the item into the subview
        viewHolder.itemCity.setText(item);

        return itemView;
    }

    // caches the row's subviews
    private final class CitySugViewHolder {
        TextView itemCity;
    }
}
