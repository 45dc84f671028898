/*
 * Rebuilds the conversation screen's drawer menu from a menu list reply, replacing every adapter
 * entry with the icon, name and URL of each item.
 */
package com.valvirel.genius.activity;

import com.valvirel.app.smartapi.json.MenuList;
import com.valvirel.genius.fragment.adapter.MenuAdapter;

final class MenuResponseListener
        implements com.android.volley.Response.Listener
{
    final ConversationActivity activity;

    MenuResponseListener(ConversationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        MenuList menuList = (MenuList)response;
        int j = menuList.getListCount();
        // Lists of two or fewer items are ignored, which keeps the previous menu and leaves the
        // drawer as it is.
        if (j > 2)
        {
            // The drawer closes before the adapter is cleared and refilled, and
            // notifyDataSetChanged runs once after all the adds.
            activity.mDrawer.closeMenu();
            activity.menuAdapter.clear();
            int i = 0;
            while (i < j)
            {
                activity.menuAdapter.add(new MenuAdapter.MenuItem(menuList.getItemIcon(i), menuList.getItemName(i), menuList.getItemUrl(i)));
                i += 1;
            }
            activity.menuAdapter.notifyDataSetChanged();
        }
    }
}
