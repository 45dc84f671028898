/*
 * Backs a one-page ViewPager that shows a single TipsLinearLayout of tip labels, reused on every
 * instantiation. Default tips and the tips matched for the current keyword are held separately.
 * updateTips shows the matched tips when there are any and falls back to the defaults. trackTips
 * and TipClickListener use the same rule to choose the list they report. Each content change calls
 * notifyDataSetChanged, and POSITION_NONE from getItemPosition makes the pager remove the layout
 * and add it again.
 */
package com.valvirel.genius.fragment.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.AppInfo;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.widget.TipsLinearLayout;

import java.util.ArrayList;

public final class TipsPagerAdapter extends PagerAdapter {
    /**
     * defaultTips, matchedTips, selectListener and keyword are package visible so that
     * TipClickListener can read them.
     */
    ArrayList<String>                    defaultTips;
    ArrayList<String>                    matchedTips;
    OnTipSelectListener                  selectListener;
    private View.OnClickListener         itemClickListener;
    private TipsLinearLayout             tipsLayout;

    /**
     * Reports the tips currently shown, joined by underscores, together with the keyword. An empty
     * chosen list still sends an empty tips string.
     */
    public final void trackTips() {
        ArrayList<String> tips;
        if (this.matchedTips == null || this.matchedTips.size() <= 0) {
            tips = this.defaultTips;
        } else {
            tips = this.matchedTips;
        }
        if (tips != null) {
            StringBuffer tipsString = new StringBuffer();
            for (int i = 0; i < tips.size(); i++) {
                tipsString.append(tips.get(i));
                if (i < tips.size() - 1) {
                    tipsString.append("_");
                }
            }
            SmartApi.peekInstance().reportSugs(UserSession.getUserId(), "app_sug", tipsString.toString(), this.keyword,
                    AppInfo.getVersionName(), UserSession.getLatitude(), UserSession.getLongitude());
        }
    }

    /**
     * Initialised so that reports made before the first updateTips carry a non-null keyword.
     */
    String keyword = "";
    public TipsPagerAdapter(Context context, OnTipSelectListener listener) {
        this.itemClickListener = new TipClickListener(this);
        this.selectListener = listener;
        this.tipsLayout = (TipsLinearLayout) View.inflate(context, R.layout.layout_tips_rows, null);
        this.matchedTips = new ArrayList();
        this.defaultTips = new ArrayList();
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Matched tips are cleared and the keyword is set before the checks run. So when both the new
     * tips and the defaults are empty, the layout keeps its old labels while the matched list is
     * already empty.
     */
    public final void updateTips(String keyword_, ArrayList<String> tips) {
        this.matchedTips.clear();
        this.keyword = keyword_;
        if (tips != null && tips.size() > 0) {
            this.matchedTips.addAll(tips);
            this.tipsLayout.setTips(tips, this.itemClickListener);
            notifyDataSetChanged();
        } else if (this.defaultTips != null && this.defaultTips.size() > 0) {
            this.tipsLayout.setTips(this.defaultTips, this.itemClickListener);
            notifyDataSetChanged();
        }
    }

    /**
     * tips must not be null. The defaults are replaced and the layout is redrawn right away, even
     * while matched tips are showing.
     */
    public final void setDefaultTips(ArrayList<String> tips) {
        this.defaultTips.clear();
        this.defaultTips.addAll(tips);
        this.tipsLayout.setTips(tips, this.itemClickListener);
        notifyDataSetChanged();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The same layout instance is added every time. This relies on destroyItem having removed
        // it first, because a view can have only one parent.
        container.addView(this.tipsLayout);
        return this.tipsLayout;
    }
}
