/*
 * Shows shortcut entries as ViewPager pages of up to eight icons in two rows and runs an entry's
 * action when it is tapped. updateItems replaces items and rebuilds every page view unless the new
 * list matches the old one by name and enable flag. OneKeyPagerAdapter derives its count from
 * items and serves the prebuilt pages. Taps on enabled icons reach handleAction through
 * OneKeyClickListener, which posts to the server, opens a web page or the reminder screen, or asks
 * for car permission, whose reply CarPermissionListener handles.
 */
package com.valvirel.genius.suggest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.app.smartapi.json.JsonOneKey;
import com.valvirel.genius.R;
import com.valvirel.genius.activity.H5Activity_;
import com.valvirel.genius.activity.RemindActivity;
import com.valvirel.genius.util.UserPrefs;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import rong.im.provider.holder.BaseViewHolder;

public class OneKeyFragment extends Fragment {

    /**
     * Holds one view per page, built by updateItems; its size must equal the adapter's count,
     * because instantiateItem indexes it by position.
     */
    ArrayList<View> pages = new ArrayList();
    ArrayList<JsonOneKey.OneKeyItem> items = new ArrayList();
    private View.OnClickListener itemClickListener = new OneKeyClickListener(this);
    private CirclePageIndicator pageIndicator;
    private PagerAdapter pagerAdapter = new OneKeyPagerAdapter(this);

    public OneKeyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tab_onekey, container, false);
        ViewPager pagerView = (ViewPager) view.findViewById(R.id.sug_content);
        pagerView.setAdapter(pagerAdapter);

        pageIndicator = (CirclePageIndicator) view.findViewById(R.id.pager_indicator);
        // Indicator visibility is set only here, from the page count at the time the view is
        // created.
        if (pagerAdapter.getCount() > 1) {
            pageIndicator.setVisibility(View.VISIBLE);
        } else {
            pageIndicator.setVisibility(View.GONE);
        }
        return view;
    }

    public final void updateItems(Context context, ArrayList<JsonOneKey.OneKeyItem> newItems) {
        // The lists count as unchanged only when their sizes match and every pair has an equal
        // entry_name and enable; url, icon and action are not compared. With old [A, enable 1] and
        // new [A, enable 0], the loop breaks at i=0, so i is 0 rather than 1 and the pages are
        // rebuilt. Two empty lists count as unchanged.
        boolean isDuplicated = (newItems != null) && (newItems.size() == items.size());
        if (isDuplicated) {
            int i = 0;
            for (int j = newItems.size(); i < j; ++i) {
                JsonOneKey.OneKeyItem newItem = newItems.get(i);
                JsonOneKey.OneKeyItem oldItem = items.get(i);
                if (!TextUtils.equals(newItem.entry_name, oldItem.entry_name)
                        || (newItem.enable == null && oldItem.enable != null)
                        || (newItem.enable != null && oldItem.enable == null)
                        || (newItem.enable != null && !newItem.enable.equals(oldItem.enable))) {
                    break;
                }
            }
            isDuplicated = (i == newItems.size());
        }
        if (!isDuplicated) {
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
            pages.clear();
            int pageCount = pagerAdapter.getCount();
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                // With 11 items there are 2 pages: page 0 covers indices 0 to 7 and page 1 covers
                // 8 to 10, with endIndex clamped from 16 to 11.
                int startIndex = pageIndex * 8;
                int endIndex = startIndex + 8;
                if (endIndex > items.size()) {
                    endIndex = items.size();
                }

                View pageView = View.inflate(context, R.layout.layout_onekey_page, null);
                ViewGroup firstRow, secondRow;
                firstRow = (ViewGroup) pageView.findViewById(R.id.row_one);
                secondRow = (ViewGroup) pageView.findViewById(R.id.row_two);
                for (int i = startIndex; i < endIndex; i++) {
                    JsonOneKey.OneKeyItem item = items.get(i);
                    ViewGroup itemView = (ViewGroup) android.view.View.inflate(context, R.layout.layout_onekey_item, null);
                    ImageView headView = (ImageView) itemView.getChildAt(0);
                    TextView textView = (TextView) itemView.getChildAt(1);

                    BaseViewHolder.loadImageOptionsB(item.icon, headView);
                    textView.setText(item.entry_name);

                    // four items per row on each page
                    if (i - startIndex > 3) {
                        secondRow.addView(itemView);
                    } else {
                        firstRow.addView(itemView);
                    }

                    // Entries with a null or zero enable are dimmed to 20% opacity and get no tag
                    // or listener, so they cannot reach handleAction.
                    if ((item.enable == null) || (item.enable == 0)) {
                        headView.setAlpha(0.2f);
                        textView.setAlpha(0.2f);
                        headView.setOnClickListener(null);
                    } else {
                        headView.setTag(item);
                        headView.setOnClickListener(itemClickListener);
                    }
                }

                pages.add(pageView);
            }

            // Because getItemPosition returns POSITION_NONE, this makes the pager discard and
            // re-instantiate every page.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches on action; a null action throws NullPointerException in the string switch, and
     * unknown actions do nothing.
     */
    public final void handleAction(String url, String action, String title) {
        switch (action) {
            case "post":
                SmartApiClient client = SmartApiClient.getInstanceOrNull();
                String token = UserPrefs.getToken();
                client.submitUserSource(token, url, new OneKeyPostSuccessListener(this),
                        new OneKeyPostErrorListener(this));
                break;
            case "redirect":
                // A redirect whose title equals the literal checked here goes to the permission
                // check instead of the web page. Other titles go to the H5Activity_ builder with
                // the entry's url and title.
                if ("打车".equals(title)) {
                    checkCarPermission();
                } else {
                    H5Activity_.intent(getActivity())
                            .a("url", url)
                            .a("title", title)
                            .a("load_title", false)// don't load title from web
                            .b().a(0);
                }
                break;
            case "self-redirect":
                // Opens RemindActivity or runs the permission check for the two titles compared
                // here; any other title does nothing.
                if ("提醒".equals(title)) {
                    startActivity(new Intent(getActivity(), RemindActivity.class));
                } else if ("打车".equals(title)) {
                    checkCarPermission();
                }
                break;
        }
    }

    /**
     * Sends the stored user token; the reply goes to CarPermissionListener and failures go only to
     * LogErrorListener.
     */
    private void checkCarPermission() {
        SmartApiClient client = SmartApiClient.getInstanceOrNull();
        String token = UserPrefs.getToken();
        client.getCarPermission(token, new CarPermissionListener(this),
                new LogErrorListener(this));
    }


}
