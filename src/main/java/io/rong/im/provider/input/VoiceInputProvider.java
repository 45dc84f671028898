/*
 * Records mono AMR-NB audio from the microphone into a timestamped cache file. startRec and
 * stopRec must be paired, because the recorder, the file URI and the start time live in fields
 * between the two calls. Any failure while starting leaves mRecorder null, which makes the next
 * stopRec do nothing.
 */
package io.rong.im.provider.input;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.valvirel.genius.R;

import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;

/**
 * The voice input: startRec records from the microphone into a cache file, stopRec sends it as a
 * voice message or throws it away.
 */
public class VoiceInputProvider extends InputProvider {

    MediaRecorder mRecorder;
    Uri mVoiceUri;
    long mStartTime;
    private AudioManager mAudioManager;

    public VoiceInputProvider(Context context) {
        super(context);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void startRec() {
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        try {
            mRecorder = new MediaRecorder();
            try {
                // If the resource is missing, the exception skips both the sampling rate and the
                // bit rate, and the recorder keeps its own defaults.
                int encodingBitrate = mContext.getResources().getInteger(R.integer.rc_audio_encoding_bit_rate);
                mRecorder.setAudioSamplingRate(8000);
                mRecorder.setAudioEncodingBitRate(encodingBitrate);
            } catch (Resources.NotFoundException e) {
                Log.e("Voice", "", e);
            }
            mRecorder.setAudioChannels(1);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mVoiceUri = Uri.fromFile(new File(mContext.getCacheDir(), System.currentTimeMillis() + "temp.voice"));
            mRecorder.setOutputFile(mVoiceUri.getPath());
            mRecorder.prepare();
            mRecorder.start();
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the measured
            // length, which starts once start() has returned.
            mStartTime = SystemClock.elapsedRealtime();
        } catch (RuntimeException | IOException e) {
            Log.e("Voice", "record failed", e);
            // Reset and release free the recorder before the field is cleared.
            if (mRecorder != null) {
                mRecorder.reset();
                mRecorder.release();
            }
            mRecorder = null;
        }
    }

    /**
     * send is true when the button was released inside it. A recording not sent, or shorter than
     * a second, deletes its file and sends nothing.
     */
    public void stopRec(boolean send) {
        if (mRecorder == null) {
            return;
        }
        try {
            // stop can throw; release still runs afterwards, so the recorder is not left holding
            // the microphone.
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.e("Voice", "stop failed", e);
        }
        mRecorder.release();
        mRecorder = null;
        File file = new File(mVoiceUri.getPath());
        // The length is truncated to whole seconds: 1.9 s becomes 1 and is sent, while 0.8 s
        // becomes 0 and its file is deleted.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        if (!send || seconds < 1 || !file.exists()) {
            file.delete();
            mVoiceUri = null;
            return;
        }
        // publish can still refuse, within the same second as another send or without a
        // conversation, and the file then stays in the cache.
        publish(VoiceMessage.obtain(mVoiceUri, seconds));
        mVoiceUri = null;
    }
}
