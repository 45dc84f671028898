/*
 * Drives voice messages through ConversationActivity as a user would. openVoicePanel logs in,
 * opens the chat with the assistant, switches to voice input and keeps the voice button.
 * holdAndRelease sends it raw touch events, advancing the main looper's clock between press and
 * release. Because the shadow recorder writes nothing, it also writes a small file where the
 * provider records. The first test follows a sent voice message through RcIM's history, its list
 * row and playback via ShadowMediaPlayer until it is marked listened. The second test releases
 * away from the button and checks that the file is deleted and the list has not grown. latestSent
 * polls the stored history until the newest message reaches SENT.
 */
package io.rong.im.provider.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.ConversationActivity;

import io.rong.im.RcIM;
import io.rong.im.common.ProviderFactory;
import io.rong.im.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VoiceMessageTest {

    /** The newest stored message of the chat with the assistant, once it is SENT. */
    static Message latestSent(String geniusId) throws InterruptedException {
        // An AtomicReference lets the callback hand its result to the polling lambda and to the
        // return below.
        AtomicReference<Message> latest = new AtomicReference<>();
        TestBackend.settle(() -> {
            // Only the single newest message is asked for, and the query is repeated on every
            // poll.
            RcIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, geniusId, 1, new RongIMClient.ResultCallback<List<Message>>() {
                // An empty history resets the value to null, so a stale result does not satisfy
                // the poll.
                public void onSuccess(List<Message> messages) { latest.set(messages.isEmpty() ? null : messages.get(0)); }
                public void onError(RongIMClient.ErrorCode e) { }
            });
            // A message can be stored before it is sent, so the poll waits until its status is
            // SENT. If settle gives up, the last value seen is returned, possibly null.
            return latest.get() != null && latest.get().getSentStatus() == Message.SentStatus.SENT;
        });
        return latest.get();
    }

    String geniusId;
    ConversationActivity activity;
    View button;

    @Before
    public void openVoicePanel() throws Exception {
        geniusId = ChatUser.login();
        // setup() takes the activity through create, start and resume, so its views exist for the
        // lookups below.
        activity = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        activity.findViewById(R.id.voice_input).performClick();
        // Runs whatever the switch to voice input posted, so the voice button is shown before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        button = activity.findViewById(R.id.voice_control_btn);
    }

    /** Presses the voice button, holds it for the given seconds, moves to x and releases there; returns the recording. */
    File holdAndRelease(int seconds, float x) throws Exception {
        // Presses at the vertical middle; only x varies, between the press and the release.
        float y = button.getHeight() / 2f;
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button.getWidth() / 2f, y, 0));
        // the shadow recorder writes nothing: the recording is put where it records to
        VoiceInputProvider voice = (VoiceInputProvider) ProviderFactory.getInstance().getInputProvider(ProviderFactory.InputType.Voice);
        // mVoiceUri is read after ACTION_DOWN, because the press is what starts recording to that
        // path.
        File recording = new File(voice.mVoiceUri.getPath());
        // Writes an AMR header so the file exists and is not empty when the message is built.
        Files.write(recording.toPath(), "#!AMR\n".getBytes());
        // Advancing the looper also advances Robolectric's clock. For example, seconds = 3 makes
        // the recording last 3 s, which the first test expects as the duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // The move comes before the release, so the provider sees where the finger is; an x off
        // the button is the cancel case.
        button.dispatchTouchEvent(MotionEvent.obtain(0, seconds * 1000L, MotionEvent.ACTION_MOVE, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, seconds * 1000L, MotionEvent.ACTION_UP, x, y, 0));
        // The file is returned so a caller can check whether it was deleted.
        return recording;
    }

    /** A voice held for three seconds and released on the button goes out through RcIM, its row shows the length and plays the file, and once played it is marked listened. */
    @Test
    public void recordedVoiceIsSentShownAndPlayed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Released at the centre of the button, so the recording is sent.
        holdAndRelease(3, button.getWidth() / 2f);
        Message sent = latestSent(geniusId);
        VoiceMessage content = (VoiceMessage) sent.getContent();
        // Three seconds of hold, as set by idleFor in holdAndRelease.
        assertEquals(3, content.getDuration());

        // Registers the file as a 3000 ms media source with no preparation delay, so the shadow
        // player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, content.getUri()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from here on, so the clicks below can be counted as
        // players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ListView list = activity.findViewById(R.id.rc_list);
        // Waits until the newest row has been bound with a voice duration view.
        TestBackend.settle(() -> list.getChildAt(list.getChildCount() - 1).findViewById(R.id.voice_duration) != null);
        View row = list.getChildAt(list.getChildCount() - 1);
        // The length is shown as the whole seconds followed by a double quote, so 3 becomes 3".
        assertEquals("3\"", ((TextView) row.findViewById(R.id.voice_duration)).getText().toString());
        row.findViewById(R.id.enlarge_click).performClick();
        // one player, on the recorded file (the shadow player refuses sources it was not told of)
        assertEquals(1, players.size());

        // Four seconds is longer than the 3000 ms registered above, so playback completes within
        // this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Reads the status from the adapter's newest item, not from the view.
        assertTrue(((UIMessage) list.getItemAtPosition(list.getCount() - 1)).getReceivedStatus().isListened());
    }

    /** Sliding off the button before releasing throws the recording away and sends nothing. */
    @Test
    public void slidingOffCancels() throws Exception {
        ListView list = activity.findViewById(R.id.rc_list);
        // The count before recording; a cancelled voice must leave it unchanged.
        int listed = list.getCount();
        // x = -width puts the finger one button width to the left of the button's edge.
        File recording = holdAndRelease(3, -button.getWidth());
        // Gives any deferred send or delete time to run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(recording.exists());
        assertEquals(listed, list.getCount());
    }
}
