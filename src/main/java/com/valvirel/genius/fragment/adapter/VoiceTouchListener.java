/*
 * Turns touches on the voice button into recording callbacks. A press starts recording and stores
 * the button's padded bounds. Moving outside those bounds shows the cancel icon, and moving back
 * restores the timer. A release inside sends the recording, while a release outside or a cancelled
 * gesture discards it. With a listener set, every event returns true so the view keeps receiving
 * the whole gesture.
 */
package com.valvirel.genius.fragment.adapter;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.valvirel.genius.R;

final class VoiceTouchListener implements View.OnTouchListener {
    final VoiceInputPagerAdapter owner;

    VoiceTouchListener(VoiceInputPagerAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false with no listener means the view gets no further events of this gesture.
        if (this.owner.listener == null) {
            return false;
        }
        switch (event.getAction()) {
            // 0 is ACTION_DOWN. The bounds run from the left padding to the width minus the right
            // padding, over the full height, in the view's own coordinates, which match event.getX
            // and getY.
            case 0:
                owner.listener.onRecordStart();
                this.owner.showElapsed(0);
                v.setPressed(true);
                this.owner.touchBounds = new Rect(v.getPaddingLeft(), 0, v.getWidth() - v.getPaddingRight(),
                        v.getHeight());
                break;
            // 1 is ACTION_UP. The release point decides between send and discard, then the display
            // resets to the start label.
            case 1:
                if (this.owner.touchBounds.contains((int) event.getX(), (int) event.getY())) {
                    this.owner.listener.onRecordFinished(true);
                } else {
                    this.owner.listener.onRecordFinished(false);
                }
                this.owner.cancelIcon.setVisibility(View.GONE);
                this.owner.indicatorText.setVisibility(View.VISIBLE);
                this.owner.indicatorText.setText(R.string.voice_start);
                v.setSelected(false);
                v.setPressed(false);
                break;
            // 2 is ACTION_MOVE. onCancelStateChanged fires on every move event, not only when the
            // state flips.
            case 2:
                if (this.owner.touchBounds.contains((int) event.getX(), (int) event.getY())) {
                    this.owner.cancelIcon.setVisibility(View.GONE);
                    this.owner.indicatorText.setVisibility(View.VISIBLE);
                    owner.listener.onCancelStateChanged(false);
                    v.setSelected(false);
                    break;
                }
                owner.listener.onCancelStateChanged(true);
                this.owner.cancelIcon.setVisibility(View.VISIBLE);
                this.owner.indicatorText.setVisibility(View.GONE);
                v.setSelected(true);
                break;
            // 3 is ACTION_CANCEL, which resets the display and always discards the recording.
            case 3:
                this.owner.cancelIcon.setVisibility(View.GONE);
                this.owner.indicatorText.setVisibility(View.VISIBLE);
                this.owner.indicatorText.setText(R.string.voice_start);
                v.setSelected(false);
                v.setPressed(false);
                this.owner.listener.onRecordFinished(false);
                break;
        }
        return true;
    }
}
