/*
 * Plays a voice clip from a Uri through one MediaPlayer at a time. play stops any earlier clip and
 * prepares the new one; PlayerPreparedListener then starts it and registers the proximity
 * listener. onSensorChanged switches between normal and in-call audio as readings drop below the
 * largest seen, and stop, reached on completion, on a LEVEL_HIGH bus event or directly, releases
 * the player and unregisters the sensor.
 */
package rong.im.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;

import java.io.IOException;

import de.greenrobot.event.EventBus;

public interface VoicePlayer {
    void setCallback(Callback callback);

    void play(Context context, Uri uri) throws PlayException;

    void stop();

    Uri getUri();

    int getElapsedTime();

    public static final class Impl implements SensorEventListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, VoicePlayer {
        /**
         * Float.MIN_VALUE marks that no reading has arrived yet.
         */
        float maxRange = Float.MIN_VALUE;
        Sensor proximitySensor;
        AudioManager audioManager;
        SensorManager sensorManager;
        Callback callback;
        private MediaPlayer mediaPlayer;
        private PowerManager powerManager;
        PowerManager.WakeLock wakeLock;
        private Uri uri;
        /**
         * -1 means nothing is playing; play sets it to the wall-clock start time.
         */
        private long startTime = -1L;

        public Impl(Context context) {
            this.sensorManager = (SensorManager) context.getSystemService("sensor");
            this.powerManager = (PowerManager) context.getSystemService("power");
            this.audioManager = (AudioManager) context.getSystemService("audio");
            // Type 8 is Sensor.TYPE_PROXIMITY; it is null on devices without one, which
            // PlayerPreparedListener checks.
            this.proximitySensor = this.sensorManager.getDefaultSensor(8);
            // The flags are SCREEN_BRIGHT_WAKE_LOCK combined with ON_AFTER_RELEASE.
            wakeLock = this.powerManager.newWakeLock(536870922, "VoiceHandler");
            EventBus.getDefault().register(this);
        }

        @Override
        public final void setCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public final void play(Context context, Uri uri) throws PlayException {
            // Stopping first tears down any previous clip and fires onStop for it; a null uri
            // therefore only stops.
            this.stop();
            if (uri != null) {
                this.uri = uri;
                this.startTime = System.currentTimeMillis();
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setOnCompletionListener(this);
                this.mediaPlayer.setOnErrorListener(this);
                this.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this, context));

                try {
                    this.mediaPlayer.setDataSource(context, uri);
                    // IllegalArgument, Security and IllegalState failures become PlayException,
                    // but an IOException is only printed, leaving uri and startTime set with
                    // nothing playing.
                    this.mediaPlayer.prepare();
                } catch (IllegalArgumentException e) {
                    throw new PlayException(e);
                } catch (SecurityException e) {
                    throw new PlayException(e);
                } catch (IllegalStateException e) {
                    throw new PlayException(e);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public final void stop() {
            // Reset even when no player exists, so after any stop getUri gives null and
            // getElapsedTime 0.
            this.uri = null;
            this.startTime = -1L;
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                if (this.callback != null) {
                    this.callback.onStop();
                }

                this.sensorManager.unregisterListener(this);
            }

        }

        @Override
        public final Uri getUri() {
            return this.uri;
        }

        @Override
        public final int getElapsedTime() {
            // Milliseconds since play, e.g. 1500 when play ran 1.5 s ago.
            return this.startTime == -1L ? 0 : (int) (System.currentTimeMillis() - this.startTime);
        }

        @Override
        public final void onCompletion(MediaPlayer mp) {
            this.stop();
        }

        @Override
        public final boolean onError(MediaPlayer mp, int what, int extra) {
            this.mediaPlayer.reset();
            return false;
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            float distance = event.values[0];
            // The first reading seeds maxRange; later readings can only raise it.
            if (this.maxRange == Float.MIN_VALUE) {
                this.maxRange = distance;
            }

            if (distance > this.maxRange) {
                this.maxRange = distance;
            }

            // At the largest seen distance nothing is near, so audio uses normal mode; a nearer
            // reading switches to in-call mode, e.g. max 5 and reading 0 give mode 2.
            if (distance >= this.maxRange) {
                if (this.audioManager.getMode() != 0) {
                    this.audioManager.setMode(0);
                }

                if (null != this.callback) {
                }
            } else if (this.audioManager.getMode() != 2) {
                this.audioManager.setMode(2);
            }

        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        /**
         * Stops only while a clip is set and the posted level equals LEVEL_HIGH.
         */
        public final void onEvent(Integer level) {
            if (this.uri != null && level == LEVEL_HIGH) {
                this.stop();
            }

        }
    }

    /**
     * The highest level an event may carry; it stops playback.
     */
    int LEVEL_HIGH = 3;

    /**
     * onStart comes from PlayerPreparedListener and onStop from stop, only when a player existed.
     */
    interface Callback {
        void onStop();

        void onStart();
    }

    public final class PlayException extends RuntimeException {
        public PlayException(Throwable t) {
            super(t);
        }
    }
}
