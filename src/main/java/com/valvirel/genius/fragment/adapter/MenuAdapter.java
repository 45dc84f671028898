/*
 * Shows MenuItem entries as rows of name, new-badge and icon, reusing rows through a
 * ButterKnife-bound ViewHolder stored in each row's tag. getView copies each item's url and name
 * into the holder, so code holding a row view can read them through the getters.
 */
package com.valvirel.genius.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder;

public final class MenuAdapter extends ArrayAdapter<MenuAdapter.MenuItem> {
    int layoutId;
    LayoutInflater inflater;

    public MenuAdapter(Context context) {
        super(context, R.layout.list_item_main_menu);
        // The string is the standard layout inflater service name.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        layoutId = R.layout.list_item_main_menu;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row gets a new holder kept in its tag, and a reused row takes its holder back from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (viewHolder != null) {
            MenuItem menuItem = getItem(position);
            viewHolder.url = menuItem.url;
            viewHolder.name = menuItem.name;
            viewHolder.mName.setText(menuItem.name);
            // Both branches set the visibility, since a reused row may still show the badge of an
            // earlier item.
            if (menuItem.isNew) {
                viewHolder.mIsNew.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIsNew.setVisibility(View.GONE);
            }
            // An icon Url wins over iconRes. With neither, a reused row keeps the icon it showed
            // before.
            if (menuItem.iconUrl != null) {
                BaseViewHolder.displayImage(menuItem.iconUrl, viewHolder.mIcon);
            } else if (menuItem.iconRes > 0) {
                viewHolder.mIcon.setImageResource(menuItem.iconRes);
            }
        }
        return convertView;
    }

    /**
     * One menu entry: icon Url, name, target url and a new-badge flag.
     */
    public static final class MenuItem {
        String iconUrl;
        String name;
        public String url;
        boolean isNew;
        int iconRes = 0;

        /**
         * Defaults isNew to false.
         */
        public MenuItem(String iconUrl, String name, String url) {
            this(iconUrl, name, url, false);
        }

        public MenuItem(String iconUrl, String name, String url, boolean isNew) {
            this.iconUrl = iconUrl;
            this.name = name;
            this.url = url;
            this.isNew = isNew;
        }

        public final String getName() {
            return name;
        }
    }

    public static class ViewHolder {
        @Bind({R.id.menu_name}) TextView mName;
        @Bind({R.id.menu_is_new}) ImageView mIsNew;
        @Bind({R.id.menu_icon}) ImageView mIcon;
        /**
         * Filled in by getView for whatever reads the holder later.
         */
        String url;
        String name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public final String getUrl() {
            return url;
        }

        public final String getName() {
            return name;
        }
    }
}
