/*
 * Full-screen reminder that wakes the device and shows over the lock screen, then vibrates and
 * loops the notification sound while the user steps through reminder texts. Texts arrive as a
 * string list extra named "text" in onCreate and are appended on each new intent. onResume queues
 * delayed messages to the handler, which starts vibration and sound; onStop releases the wake lock
 * and player and cancels pending messages. The Known button advances one text per click and
 * finishes the activity after the last one.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valvirel.genius.R;

import io.rong.common.LLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class AlarmActivity
  extends Activity
{
  static final String TAG = AlarmActivity.class.getSimpleName();
  // message 9 triggers vibration, message 1 the alarm sound
  Handler handler = new Handler()
  {
    @Override
    public void handleMessage(Message paramAnonymousMessage)
    {
      // Drops messages delivered once the activity is finishing, so no vibration or sound starts
      // on a closing screen.
      if (isFinishing()) {
        return;
      }
      if (paramAnonymousMessage.what == 9)
      {
        AlarmActivity.this.playVibrate();
        return;
      }
      AlarmActivity.this.playSound();
    }
  };
  MediaPlayer mediaPlayer;
  Random random = new Random();
  /**
   * Position in texts of the text on screen; only the Known button advances it.
   */
  int index = 0;
  int repeatCount = 0;
  ArrayList<String> texts = new ArrayList();
  private PowerManager.WakeLock wakeLock;
  
  void playVibrate()
  {
    ((Vibrator)getSystemService("vibrator")).vibrate(400L);
    LLog.d(this, TAG, "playVibrate: in");
  }
  
  private void addTexts(ArrayList<String> paramArrayList)
  {
    this.texts.addAll(paramArrayList);
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Window localWindow = getWindow();
    localWindow.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    localWindow.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    localWindow.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    setContentView(R.layout.acitivity_alarm);
    ArrayList<String> localArrayList = getIntent().getStringArrayListExtra("text");
    Resources localResources = getResources();
    // Held from creation until onStop, keeping the screen on while the reminder shows.
    this.wakeLock = ((PowerManager)getApplicationContext().getSystemService("power")).newWakeLock(268435482, "Valvirel");
    this.wakeLock.acquire();
    addTexts(localArrayList);
    LLog.d(this, TAG, "  onCreate:" + this.texts.toString());
    TextView localTextView1 = (TextView)findViewById(R.id.blur_title);
    final TextView localTextView2 = (TextView)findViewById(R.id.blur_content);
    TextView localTextView3 = (TextView)findViewById(R.id.blur_known_text);
    localTextView1.setText(localResources.getString(R.string.remind_title));
    // Guards the first text: with an empty list the content view keeps its layout text.
    if (this.index < this.texts.size()) {
      localTextView2.setText(this.texts.get(this.index));
    }
    localTextView3.setText(localResources.getString(R.string.known));
    localTextView3.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        // Moves to the next text while one remains, else closes. With three texts, clicks move
        // index 0 to 1, then 1 to 2, and the third click finds 2 < 2 false and finishes; with an
        // empty list the first click finishes.
        if (AlarmActivity.this.index < AlarmActivity.this.texts.size() - 1)
        {
          localTextView2.setText(AlarmActivity.this.texts.get(AlarmActivity.this.index + 1));
          AlarmActivity.this.index++;
          return;
        }
        AlarmActivity.this.finish();
      }
    });
  }
  
  @Override
  protected void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    // Appended texts are not displayed now; the Known button reaches them after the current ones.
    addTexts(paramIntent.getStringArrayListExtra("text"));
    LLog.d(this, TAG, "  onNewIntent:" + this.texts.toString());
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Queued on every resume, so returning to the screen restarts vibration and sound after 500
    // ms.
    this.handler.sendEmptyMessageDelayed(9, 500L);
    this.random.setSeed(SystemClock.elapsedRealtime());
    this.handler.sendEmptyMessageDelayed(1, 500L);
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    LLog.d(this, TAG, "onStop");
    // isHeld guards against releasing a lock that is not held, which would throw.
    if ((this.wakeLock != null) && (this.wakeLock.isHeld())) {
      this.wakeLock.release();
    }
    try
    {
      if (this.mediaPlayer != null)
      {
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        this.mediaPlayer = null;
      }
    }
    catch (IllegalStateException localIllegalStateException)
    {
      Log.e(TAG, "mMediaPlayer.stop()", localIllegalStateException);
    }
    // Cancels messages still pending, so a sound or vibration queued just before stopping does not
    // start later.
    this.handler.removeMessages(1);
    this.handler.removeMessages(9);
  }
  
  void playSound()
  {
    try
    {
      // Releases any earlier player first, so repeated resumes do not leave players running.
      if (this.mediaPlayer != null) {
        this.mediaPlayer.release();
      }
      this.mediaPlayer = new MediaPlayer();
      this.mediaPlayer.setAudioStreamType(4);
      this.mediaPlayer.setLooping(true);
      this.mediaPlayer.setOnPreparedListener(new AlarmPreparedListener(this));
      this.mediaPlayer.setOnCompletionListener(new AlarmCompletionListener(this));
      this.mediaPlayer.setDataSource(this, RingtoneManager.getDefaultUri(4));
      // prepare blocks until ready, so start can follow directly; a failing data source or state
      // is logged and the alarm stays silent.
      this.mediaPlayer.prepare();
      this.mediaPlayer.start();
    }
    catch (IllegalStateException | IOException localException)
    {
      Log.e(TAG, "playSound", localException);
    }
  }
}
