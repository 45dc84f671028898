/*
 * Handles a tap on a tip label. It passes the label text to the owner's select listener, then
 * reports the selection together with the tip list currently shown and the keyword. The shown list
 * is the matched tips when there are any and the defaults otherwise, which is the same rule
 * TipsPagerAdapter.trackTips uses. Nothing is reported, or passed on, when no select listener is
 * set.
 */
package com.valvirel.genius.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.hash.AppInfo;
import com.valvirel.genius.hash.UserSession;

import java.util.ArrayList;

final class TipClickListener implements View.OnClickListener {
    final TipsPagerAdapter owner;

    TipClickListener(TipsPagerAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.selectListener != null) {
            // The cast assumes the clicked view is a TextView.
            TextView tv_label = (TextView) view;
            String tip = tv_label.getText().toString();
            this.owner.selectListener.onTipSelected(tip);
            ArrayList<String> tips;
            if (this.owner.matchedTips == null || this.owner.matchedTips.size() <= 0) {
                tips = this.owner.defaultTips;
            } else {
                tips = this.owner.matchedTips;
            }
            if (tips != null) {
                // Joins the tips with underscores: a, b, c become a_b_c, and an empty list gives
                // an empty string.
                StringBuffer tipsString = new StringBuffer();
                for (int i = 0; i < tips.size(); i++) {
                    tipsString.append(tips.get(i));
                    if (i < tips.size() - 1) {
                        tipsString.append("_");
                    }
                }
                SmartApi.peekInstance().reportSugSelect(UserSession.getUserId(), "app_sug_select",
                        tip, tipsString.toString(), this.owner.keyword,
                        AppInfo.getVersionName(), UserSession.getLatitude(), UserSession.getLongitude());
            }
        }
    }
}
