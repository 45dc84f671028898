/*
 * Lays out suggestion chips across three row layouts, which are child views 1 to 3.
 * onFinishInflate sets up the text paint, item margins and row references, and must run before
 * setTips. setTips clears the rows, places each tip in the first row it fits, and stops at the
 * first tip that fits nowhere.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.ScreenUtils;

import java.util.ArrayList;

public class TipsLinearLayout extends LinearLayout {
    private LinearLayout[] lineViews = new LinearLayout[3];
    private int lineWidths[] = new int[3];
    private int currentLine = 0;
    private LinearLayout.LayoutParams itemParams;
    Paint textPaint;
    private int itemPadding;

    public TipsLinearLayout(Context context) {
        super(context);
    }

    public TipsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textPaint = new Paint();
        itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(ScreenUtils.dip2px(getContext(), 4), 0, 0, 0);

        int textSize = getResources().getDimensionPixelSize(R.dimen.sug_text_size);
        textPaint.setTextSize(textSize);

        // Child 0 is not a row; the rows start at index 1.
        lineViews[0] = (LinearLayout) getChildAt(1);
        lineViews[1] = (LinearLayout) getChildAt(2);
        lineViews[2] = (LinearLayout) getChildAt(3);
    }

    public synchronized final void setTips(ArrayList<String> tips, View.OnClickListener listener) {
        // A null list leaves the current tips in place.
        if (tips == null) {
            return;
        }
        //reset
        for (int i = 1; i < lineViews.length + 1; i++) {
            ((LinearLayout) getChildAt(i)).removeAllViews();
            lineWidths[i - 1] = 0;
        }

        currentLine = 0;
        itemPadding = ScreenUtils.dip2px(getContext(), 10);
        // The row limit is the screen width less three paddings; for example, if itemPadding comes
        // out as 30 px on a 1080 px screen, the limit is 990.
        int maxWidth = ScreenUtils.getScreenWidth() - itemPadding * 3;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tips.size(); i++) {
            String tip = tips.get(i);
            float measure = textPaint.measureText(tip);
            float totalItemWidth = measure + itemPadding * 2;
            int j;
            // First fit: a tip goes in the lowest row with room, so a short tip can land in a row
            // above a longer tip placed earlier. The strict < test leaves out the left margin that
            // is added to the row width below.
            for (j = 0; j < lineViews.length; j++) {
                if ((lineWidths[j] + totalItemWidth) < maxWidth) {
                    currentLine = j;
                    break;
                }
            }

            // all line is full
            if (j == lineViews.length) {
                // A single tip that fits no row ends the loop, so every tip after it is dropped,
                // even shorter ones.
                break;
            }
            TextView tipsView = (TextView) inflater.inflate(R.layout.layout_tips_item, null, false);
            // For example, text 150 px wide with 30 px padding on each side is 210 px; a 12 px
            // margin then brings the row's added width to 222 px.
            lineWidths[currentLine] += (int) totalItemWidth + itemParams.leftMargin;
            tipsView.setText(tip);
            tipsView.setOnClickListener(listener);
            lineViews[currentLine].addView(tipsView, itemParams);
        }
    }
}
