package io.rong.im.provider.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;

import io.rong.im.RcIM;
import io.rong.im.common.ProviderFactory;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.message.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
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
    public static Message latestSent(String geniusId) throws InterruptedException {
        AtomicReference<Message> latest = new AtomicReference<>();
        TestBackend.settle(() -> {
            RcIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, geniusId, 1, new RongIMClient.ResultCallback<List<Message>>() {
                public void onSuccess(List<Message> messages) { latest.set(messages.isEmpty() ? null : messages.get(0)); }
                public void onError(RongIMClient.ErrorCode e) { }
            });
            return latest.get() != null && latest.get().getSentStatus() == Message.SentStatus.SENT;
        });
        return latest.get();
    }

    /** J8: a voice held for three seconds goes out through RcIM, its row plays the file, and once played it is marked listened. */
    @Test
    public void recordedVoiceIsSentShownAndPlayed() throws Exception {
        String geniusId = ChatUser.login();
        Context context = RuntimeEnvironment.getApplication();
        VoiceInputProvider voice = (VoiceInputProvider) ProviderFactory.getInstance().getInputProvider(ProviderFactory.InputType.Voice);
        voice.setCurrentConversation(Conversation.obtain(Conversation.ConversationType.PRIVATE, geniusId, null));

        voice.startRec();
        // the shadow recorder writes nothing: the recording is put where it records to
        Files.write(new File(voice.mVoiceUri.getPath()).toPath(), "#!AMR\n".getBytes());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        voice.stopRec(false);
        Message sent = latestSent(geniusId);
        VoiceMessage content = (VoiceMessage) sent.getContent();
        assertEquals(3, content.getDuration());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, content.getUri()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        IContainerItemProvider.MessageProvider row = ProviderFactory.getInstance().getMessageProvider(VoiceMessage.class);
        View view = row.newView(context);
        UIMessage shown = UIMessage.obtain(sent);
        row.bindView(view, 0, content, shown);
        view.findViewById(R.id.enlarge_click).performClick();
        // one player, on the recorded file (the shadow player refuses sources it was not told of)
        assertEquals(1, players.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(shown.getReceivedStatus().isListened());
    }
}
