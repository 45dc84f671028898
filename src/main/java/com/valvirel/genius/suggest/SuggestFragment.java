/*
 * Shows a row of suggestion chips and reports which list was shown. Each fragment keeps its own
 * suggestions and source tag. When its own list is empty, it falls back to the static global list
 * shared by all instances. updateSuggestions replaces the list, redraws the layout once it exists
 * and logs the shown list. Chip taps go through SuggestClickListener, which reads the same fields
 * and sends text through sendTextMessage.
 */
package com.valvirel.genius.suggest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.genius.R;
import com.valvirel.genius.util.AppInfo;
import com.valvirel.genius.util.UserPrefs;
import com.valvirel.genius.widget.TipsLinearLayout;

import io.rong.message.TextMessage;

import java.util.ArrayList;

import rong.im.common.ProviderFactory;

/**
 * Suggestion Fragment.
 */
public class SuggestFragment extends Fragment {
    // 全局sug，当前sug为空时展示
    static ArrayList<String> globalSuggestions = new ArrayList<>();

    private TipsLinearLayout tipsLayout;
    ArrayList<String> suggestions = new ArrayList<>();
    /**
     * Source tag passed along with every shown and selected report; it stays empty until
     * updateSuggestions sets it.
     */
    String source = "";
    private View.OnClickListener itemClickListener = new SuggestClickListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated once and then reused, so later view creations return the same
        // TipsLinearLayout with its tips reset.
        if (tipsLayout == null) {
            tipsLayout = (TipsLinearLayout) inflater.inflate(R.layout.layout_sugs_item, null, false);
        }
        // The fragment's own list is used when non-empty, else the global list; an empty global
        // list leaves the layout with no tips.
        ArrayList<String> tips = suggestions != null && suggestions.size() > 0 ? suggestions : globalSuggestions;
        tipsLayout.setTips(tips, itemClickListener);
        return tipsLayout;
    }


    /**
     * 更新sug列表
     */
    public final void setSuggestions(ArrayList<String> suggestions) {
        // Copies into the existing list without redrawing, so new items appear only at the next
        // onCreateView or update; a null argument fails inside addAll.
        this.suggestions.clear();
        this.suggestions.addAll(suggestions);
    }


    /**
     * 更新sug展示并上报
     */
    public final void updateSuggestions(String source, ArrayList<String> suggestions) {
        // The old list is cleared first, so a null or empty argument leaves this fragment on the
        // global fallback.
        this.suggestions.clear();
        this.source = source;
        if (suggestions != null && suggestions.size() > 0) {
            this.suggestions.addAll(suggestions);
            if (tipsLayout != null) {
                tipsLayout.setTips(this.suggestions, itemClickListener);
            }
        } else {
            // With an empty global list the layout keeps showing what it had, yet the report below
            // still goes out with an empty string.
            if (globalSuggestions.size() > 0 && tipsLayout != null) {
                tipsLayout.setTips(globalSuggestions, itemClickListener);
            }
        }
        // Builds the underscore-joined report of the list now in use, e.g. [a, b] gives a_b.
        ArrayList<String> showingTips = this.suggestions != null && this.suggestions.size() > 0 ? this.suggestions : globalSuggestions;
        if (showingTips != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < showingTips.size(); i++) {
                sb.append(showingTips.get(i));
                if (i < showingTips.size() - 1) {
                    sb.append("_");
                }
            }
            SmartApiClient apiClient = SmartApiClient.getInstanceOrNull();
            if (apiClient != null) {
                apiClient.logSugShown(UserPrefs.getNickname(), "app_sug", sb.toString(), this.source, AppInfo.getVersionName(), UserPrefs.getLatitude(), UserPrefs.getLongitude());
            }
        }
    }


    /**
     * Copies into the shared list; existing fragments pick it up only at their next update or view
     * creation.
     */
    public static void setGlobalSuggestions(ArrayList<String> globalSuggestions) {
        SuggestFragment.globalSuggestions.clear();
        SuggestFragment.globalSuggestions.addAll(globalSuggestions);
    }

    public static boolean isGlobalSuggestionsEmpty() {
        return globalSuggestions.size() == 0;
    }

    /**
     * Static so the click listener can send without a fragment reference; it goes through the chat
     * input provider registered for text.
     */
    public static void sendTextMessage(String text) {
        TextMessage msg = TextMessage.obtain(text);
        ProviderFactory.requireInstance().getInputProvider(ProviderFactory.ChatInputType.Text).sendMessage(msg);
    }
}
