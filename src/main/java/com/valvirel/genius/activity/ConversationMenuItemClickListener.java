/*
 * Item click handler for the activity's menu list. It logs the clicked item's name for analytics
 * and then routes by the row's name. A name containing 提醒 opens RemindActivity, and a name
 * containing 地址 opens the address screen. Every other row opens an H5 page with the row's URL and
 * name as extras.
 */
package com.valvirel.genius.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valvirel.genius.R;
import com.valvirel.genius.fragment.adapter.MenuAdapter;
import com.valvirel.genius.hash.UmengEvents;

final class ConversationMenuItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ConversationActivity activity;

    ConversationMenuItemClickListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The row view's tag must be a MenuAdapter.ViewHolder. Its name drives routing, while the
        // analytics name comes from the adapter item at the same position.
        com.valvirel.genius.fragment.adapter.MenuAdapter.ViewHolder viewholder = (com.valvirel.genius.fragment.adapter.MenuAdapter.ViewHolder)view.getTag();
        UmengEvents.trackMenu(activity.getBaseContext(), ((MenuAdapter.MenuItem)activity.menuAdapter.getItem(i)).getName());
        if(TextUtils.indexOf(viewholder.getName(), "提醒") != -1)
        {
            activity.startActivity(new Intent(activity.getBaseContext(), RemindActivity.class));
        } else
        if(TextUtils.indexOf(viewholder.getName(), "地址") != -1)
        {
            AddressActivity_.builder(activity).startForResult(-1);
        } else
        {
            // Only names containing 发现 keep the share extra true.
            boolean flag = true;
            if(TextUtils.indexOf(viewholder.getName(), "发现") == -1)
            {
                flag = false;
            }
            // The clicked position serves as the request code, and the slide-in animation is
            // applied right after the start call.
            H5Activity_.intentBuilder(activity).extra("url", viewholder.getUrl()).extra("title", viewholder.getName()).extra("share", flag).startForResult(i);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
