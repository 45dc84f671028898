/*
 * Shows the VIP values stored by VipStatusCallback: a label chosen from the status read through
 * getGender, and a badge chosen from the level read through getUnreadCount.
 */
package com.valvirel.genius;

import android.view.View;

import com.valvirel.genius.util.UserPrefs;

final class VipUiUpdater implements Runnable {
    final VipStatusCallback owner;

    VipUiUpdater(VipStatusCallback vipstatuscallback) {
        owner = vipstatuscallback;
    }

    @Override
    public final void run() {
        String s = "";
        switch (UserPrefs.getGender())
        {
        // Status 0 gives the normal label, 1 the VIP label, and any other value an empty label.
        case 0:
            s = owner.activity.getString(R.string.normal_user);
            break;

        case 1:
            s = owner.activity.getString(R.string.vip_user);
            break;

        default:
            break;
        }
        owner.activity.userLevelView.setText(s);
        int i = UserPrefs.getUnreadCount();
        // A badge shows only for a non-zero status. Levels 1, 2 and 1000 share ic_vip_big2, 3 and
        // 4 have their own images, and any other level hides it. Example: status 1 with level 3
        // shows ic_vip_big3.
        if (UserPrefs.getGender() != 0) {
            if (i == 2 || i == 1000 || i == 1) {
                owner.activity.vipTagView.setVisibility(View.VISIBLE);
                owner.activity.vipTagView.setImageResource(R.mipmap.ic_vip_big2);
            } else if (i == 3) {
                owner.activity.vipTagView.setVisibility(View.VISIBLE);
                owner.activity.vipTagView.setImageResource(R.mipmap.ic_vip_big3);
            } else
            if (i == 4) {
                owner.activity.vipTagView.setVisibility(View.VISIBLE);
                owner.activity.vipTagView.setImageResource(R.mipmap.ic_vip_big4);
            } else {
                owner.activity.vipTagView.setVisibility(View.GONE);
            }
        } else {
            owner.activity.vipTagView.setVisibility(View.GONE);
        }
    }
}
