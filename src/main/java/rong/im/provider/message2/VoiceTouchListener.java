/*
 * Turns press-and-hold touches on the voice button into a recording session: a press starts
 * recording and the amplitude poller, a release inside the button bounds sends, a release outside
 * or a cancel discards, and dragging toggles the cancel hint.
 */
package rong.im.provider.message2;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.valvirel.genius.R;

final class VoiceTouchListener implements View.OnTouchListener {
    final VoiceMessageProvider provider;
    VoiceTouchListener(VoiceMessageProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                provider.container.setVisibility(View.VISIBLE);
                provider.button.setText(R.string.voice_end);
                // The bounds are the button's width minus its horizontal padding, in the view's
                // own coordinates, which match MotionEvent getX/getY; for example, width 300 with
                // 20 px of padding on each side accepts x from 20 to 279.
                provider.bounds = new Rect(v.getPaddingLeft(), 0, v.getWidth() - v.getPaddingRight(), v.getHeight());
                provider.startRecording(provider.context);
                provider.container.postDelayed(provider.amplitudeUpdater, 50);
                break;
            case MotionEvent.ACTION_UP:
                provider.button.setText(R.string.voice_start);
                // The release point decides validity: stopRecording(true) sends the clip, while
                // false deletes the file.
                if (provider.bounds.contains((int) event.getX(), (int) event.getY())) {
                    provider.stopRecording(true);
                } else {
                    provider.stopRecording(false);
                }
                // Removing the pending poller keeps it from running after the session ends.
                provider.container.removeCallbacks(provider.amplitudeUpdater);
                provider.container.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_CANCEL:
                provider.button.setText(R.string.voice_start);
                provider.stopRecording(false);
                provider.container.removeCallbacks(provider.amplitudeUpdater);
                provider.container.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_MOVE:
                if (provider.bounds.contains((int) event.getX(), (int) event.getY())) {
                    // State 1 means the finger was outside; the UI is swapped back only on that
                    // transition, not on every move event.
                    if (provider.state == 1) {
                        provider.indicator.setVisibility(View.VISIBLE);
                        provider.cancelIndicator.setVisibility(View.GONE);
                        provider.container.setBackgroundResource(R.drawable.bg_voice_normal);
                        provider.button.setPressed(true);
                    }
                    provider.state = 0;
                } else {
                    if (provider.state == 0) {
                        provider.indicator.setVisibility(View.GONE);
                        provider.cancelIndicator.setVisibility(View.VISIBLE);
                        provider.container.setBackgroundResource(R.drawable.bg_voice_cancel);
                        provider.button.setPressed(false);
                    }
                    provider.state = 1;
                }
                break;
        }
        // Returning false lets the button's own touch handling run as well.
        return false;
    }
}
