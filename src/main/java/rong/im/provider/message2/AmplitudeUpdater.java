/*
 * Polls the active voice recorder every 50 ms to drive the level indicator, and stops recording
 * once the clip nears the one-minute limit.
 */
package rong.im.provider.message2;

import android.os.SystemClock;
import android.view.View;

final class AmplitudeUpdater implements Runnable {
    final VoiceMessageProvider provider;
    AmplitudeUpdater(VoiceMessageProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        // Once the recorder is null the runnable does not repost itself, which ends the polling
        // loop.
        if (provider.recorder != null) {
            int amp = provider.recorder.getMaxAmplitude();
            // MediaRecorder amplitudes range from 0 to 32767, so the indicator gets a fraction
            // from 0 to 1; for example, 16383 gives about 0.5.
            float progress = (float) amp / 32767;
            provider.indicator.setProgress(progress);
            int duration = (int) (SystemClock.elapsedRealtime() - provider.startTime);
            if (duration >= 59800) {
                provider.stopRecording(true);
                provider.container.setVisibility(View.GONE);
            } else {
                provider.container.postDelayed(this, 50);
            }
        }
    }
}
