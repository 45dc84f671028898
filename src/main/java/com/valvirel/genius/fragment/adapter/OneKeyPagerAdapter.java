/*
 * Lays out one-key items as ViewPager pages of up to eight icons, four per row. setItems builds
 * every page view up front, and instantiateItem only adds the prebuilt view for that index.
 * getItemPosition returns POSITION_NONE, so after notifyDataSetChanged the pager drops all pages
 * and re-instantiates them from the rebuilt list. Clicks on enabled icons go through one shared
 * OneKeyClickListener, which reads the package-visible listener field.
 */
package com.valvirel.genius.fragment.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.app.smartapi.json.JsonOneKey.OneKeyItem;
import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder;

import java.util.ArrayList;

public final class OneKeyPagerAdapter extends PagerAdapter {
    /**
     * Package visible so that OneKeyClickListener can reach it. When it is null, clicks are
     * ignored.
     */
    OneKeyActionListener                listener;
    private Context context;
    private View.OnClickListener        itemClickListener;
    private ArrayList<View>             pages;
    private ArrayList<OneKeyItem> items;

    public OneKeyPagerAdapter(Context context, OneKeyActionListener listener) {
        this.pages = new ArrayList();
        this.items = new ArrayList();
        this.itemClickListener = new OneKeyClickListener(this);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Computes the ceiling of size / 8. With 17 items, 17 / 8 = 2 full pages plus 1 for the
        // remainder gives 3 pages, and an empty list gives 0.
        return (this.items.size() % 8 == 0 ? 0 : 1) + (this.items.size() / 8);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. It marks every existing page as gone, so the pager
        // recreates all pages after a notify.
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Relies on setItems having built a page for every position below getCount. setItems
        // rebuilds pages and items together.
        View page = this.pages.get(position);
        container.addView(page);
        return page;
    }

    public final void setItems(ArrayList<OneKeyItem> newItems) {
        // The elements of newItems are copied into this adapter's own list, and null simply
        // empties the adapter.
        this.items.clear();
        this.pages.clear();
        if (newItems != null) {
            this.items.addAll(newItems);
        }
        int count = getCount();
        int i = 0;
        while (i < count) {
            int startIndex = i * 8;
            // Clamps the last page to the end of the list. With 17 items, page 2 spans index 16 up
            // to 17, which is one item.
            int endIndex = (i * 8) + 8;
            if (endIndex > this.items.size()) {
                endIndex = this.items.size();
            }
            View pageView = View.inflate(this.context, R.layout.layout_onekey_page, null);
            ViewGroup rowOne = (ViewGroup) pageView.findViewById(R.id.row_one);
            ViewGroup rowTwo = (ViewGroup) pageView.findViewById(R.id.row_two);
            int j = startIndex;
            while (j < endIndex) {
                OneKeyItem item = (OneKeyItem) this.items.get(j);
                ViewGroup itemView = (ViewGroup) View.inflate(this.context, R.layout.layout_onekey_item, null);
                // Expects the item layout to hold the image as its first child and the label as
                // its second.
                ImageView avatarView = (ImageView) itemView.getChildAt(0);
                TextView nameView = (TextView) itemView.getChildAt(1);
                BaseViewHolder.displayImage(item.icon, avatarView);
                nameView.setText(item.entry_name);
                // The first four items of a page go to the first row, the rest to the second
                if (j - startIndex > 3) {
                    rowTwo.addView(itemView);
                } else {
                    rowOne.addView(itemView);
                }
                // Items whose enable is null or 0 are dimmed to 20% and get no click handler.
                // Enabled items carry the item as a tag for OneKeyClickListener.
                if (item.enable == null || item.enable.intValue() == 0) {
                    avatarView.setAlpha(0.2f);
                    nameView.setAlpha(0.2f);
                    avatarView.setOnClickListener(null);
                } else {
                    avatarView.setTag(item);
                    avatarView.setOnClickListener(this.itemClickListener);
                }
                j++;
            }
            this.pages.add(pageView);
            i++;
        }
        notifyDataSetChanged();
    }
}
