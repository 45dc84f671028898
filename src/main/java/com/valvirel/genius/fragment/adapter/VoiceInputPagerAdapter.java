/*
 * Supplies one page that holds the press-and-hold voice control, inflated once in the constructor
 * and then reused. Touches on the control button go to VoiceTouchListener, which reads this
 * adapter's package-visible fields: the listener it notifies, the timer label and cancel icon it
 * toggles, and touchBounds, the area outside which a release cancels. showElapsed formats the
 * recording time into the timer label.
 */
package com.valvirel.genius.fragment.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.genius.R;

public final class VoiceInputPagerAdapter extends PagerAdapter {
    ImageView                       cancelIcon;
    TextView                        indicatorText;
    VoiceInputListener              listener;
    /**
     * Empty until the first press replaces it with the button's padded area. Until then contains
     * is false for every point.
     */
    Rect                            touchBounds = new Rect(0, 0, 0, 0);
    private View                    view;

    public interface VoiceInputListener {
        void onCancelStateChanged(boolean cancel);

        void onRecordFinished(boolean send);

        void onRecordStart();
    }

    public VoiceInputPagerAdapter(Context context, VoiceInputListener listener) {
        this.listener = listener;
        this.view = View.inflate(context, R.layout.layout_voice_input, null);
        this.indicatorText = (TextView) this.view.findViewById(R.id.voice_indicator);
        this.cancelIcon = (ImageView) this.view.findViewById(R.id.cancel_indicator);
        this.view.findViewById(R.id.voice_control_btn).setOnTouchListener(new VoiceTouchListener(this));
    }

    @Override
    public final int getCount() {
        return 1;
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
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.view);
        return this.view;
    }

    /**
     * Formats seconds as mm:ss, so 125 gives 02:05. Zero or a negative value shows 00:00, and
     * minutes are not capped, so 6000 gives 100:00.
     */
    public final void showElapsed(int elapsedSeconds) {
        if (elapsedSeconds > 0) {
            this.indicatorText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(elapsedSeconds / 60),
                    Integer.valueOf(elapsedSeconds % 60)}));
            return;
        }
        this.indicatorText.setText("00:00");
    }
}
