/*
 * Records push-to-talk voice clips and sends them as voice messages. bind attaches the touch
 * listener and the indicator views; the listener calls startRecording and stopRecording, while
 * AmplitudeUpdater reads recorder and startTime to animate the level and cap the length.
 * stopRecording either deletes the clip, or checks that it plays with MediaPlayer and sends it
 * through the Voice input provider from ProviderFactory, with VoiceSentCallback then marking it
 * listened.
 */
package rong.im.provider.message2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.VoiceIndicator;

import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import rong.im.common.ProviderFactory;
import rong.im.model.MessageEvents;

public final class VoiceMessageProvider extends MessageProvider {

    public final class RecordingException extends RuntimeException {

    }

    FrameLayout container;
    ImageView cancelIndicator;
    TextView button;
    VoiceIndicator indicator;

    /**
     * Touch area captured on each press; release and move events are tested against it.
     */
    Rect bounds = new Rect(0, 0, 0, 0);
    /**
     * It is 0 while the finger is inside the bounds and 1 while it is outside, so
     * VoiceTouchListener swaps the indicators only when the value changes.
     */
    int state = 0; // normal

    /**
     * Non-null only while a recording is active; AmplitudeUpdater and stopRecording use it as the
     * running flag.
     */
    MediaRecorder recorder;
    private Uri voiceUri;
    long startTime;

    private AudioManager audioManager;

    Runnable amplitudeUpdater = new AmplitudeUpdater(this);

    public VoiceMessageProvider(Context context) {
        super(context);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Drops the view references so isBound reports false; cancelIndicator is kept.
     */
    public final void reset() {
        button = null;
        container = null;
        indicator = null;
    }

    public final void bind(Button button, final FrameLayout container) {
        this.button = button;
        this.container = container;
        indicator = (VoiceIndicator) container.findViewById(R.id.voice_indicator);
        cancelIndicator = (ImageView) container.findViewById(R.id.voice_cancel_indicator);
        button.setOnTouchListener(new VoiceTouchListener(this));
    }

    public final void startRecording(Context context) throws RecordingException {
        EventBus.getDefault().post(MessageEvents.RecordStatus.of(MessageEvents.RecordStatus.STARTED));
        audioManager.setMode(AudioManager.MODE_NORMAL);
        try {
            recorder = new MediaRecorder();
            // If the bit-rate resource is missing, neither the 8 kHz sampling rate nor the bit
            // rate is set, and the recorder defaults apply.
            try {
                int encodingBitrate = this.context.getResources().getInteger(R.integer.rc_audio_encoding_bit_rate);
                recorder.setAudioSamplingRate(8000);
                recorder.setAudioEncodingBitRate(encodingBitrate);
            } catch (Resources.NotFoundException e) {
                Log.e("Voice", "", e);
            }
            recorder.setAudioChannels(1);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Each clip goes to a new cache file named by the current time in milliseconds.
            voiceUri = Uri.fromFile(new File(
                    context.getCacheDir(), System.currentTimeMillis() + "temp.voice"));
            recorder.setOutputFile(voiceUri.getPath());
            recorder.prepare();
            recorder.start();
            // startTime is taken only after start succeeds and is the zero point for both the 59.8
            // s cap and the sent duration.
            startTime = SystemClock.elapsedRealtime();
        } catch (RuntimeException e) {
            if(recorder != null){
                recorder.reset();
                recorder.release();
            }
            recorder = null;
            EventBus.getDefault().post(new MessageEvents.RecordFailure());
        } catch (IOException e) {
            recorder.reset();
            recorder.release();
            recorder = null;
            e.printStackTrace();
        }
    }

    public final void stopRecording(boolean valid) throws RecordingException {

        // A call with no active recorder, for example a release after a failed start, does
        // nothing.
        if (recorder != null) {
            EventBus.getDefault().post(MessageEvents.RecordStatus.of(MessageEvents.RecordStatus.STOPPED));
            try {
                // Errors from stop are only printed; finally still releases the recorder and nulls
                // it, so later calls are no-ops.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                recorder.release();
                recorder = null;
            }
            if (!valid) {
                File file = new File(voiceUri.getPath());
                if (file.exists()) {
                    file.delete();
                }
                voiceUri = null;
            } else {
                long duration = SystemClock.elapsedRealtime() - startTime;
                // Adding 400 to the whole seconds makes 400 mark a clip shorter than one second:
                // 750 ms gives 400 and returns without sending, while 2300 ms gives 402 and
                // continues.
                int seconds = (int) (duration / 1000 + 400);
                if (seconds == 400) {
                    return;
                }
                File file = new File(voiceUri.getPath());
                if (file.exists()) {
                    // Preparing a MediaPlayer on the file checks that it is playable; a failure
                    // shows the voice_record_fail toast instead of sending.
                    MediaPlayer player = new MediaPlayer();
                    boolean didError = false;
                    try {
                        player.setDataSource(new FileInputStream(file).getFD());
                        player.prepare();
                    } catch (IllegalArgumentException | IllegalStateException | IOException | SecurityException e) {
                        didError = true;
                        e.printStackTrace();
                    } finally {
                        if (!didError) {
                            player.stop();
                        }
                        player.release();
                    }
                    Context con = context;
                    if (didError && con != null) {
                        Toast.makeText(con, R.string.voice_record_fail, Toast.LENGTH_SHORT).show();
                    } else {
                        MessageProvider provider = ProviderFactory
                                .requireInstance()
                                .getInputProvider(ProviderFactory.ChatInputType.Voice);
                        if (voiceUri != null) {
                            // The duration is measured again at send time and cut to whole
                            // seconds, so 2300 ms sends 2.
                            provider.sendMessage(
                                    VoiceMessage.obtain(voiceUri, (int) (SystemClock.elapsedRealtime() - startTime) / 1000),
                                    new VoiceSentCallback(this));
                        }
                    }
                }
            }
        }
    }

    /**
     * True once bind has run, until reset clears the container.
     */
    public final boolean isBound() {
        return container != null;
    }
}
