/*
 * Renders voice messages and plays them through one VoicePlayer shared by every row. newView binds
 * a VoiceHolder and gives the content block a progress-bar background. bindView sizes the bubble
 * by duration, and if the player holds this row's uri it restores the bar from the elapsed time. A
 * click calls playVoice, which stops any playback and starts this message unless it was the one
 * playing. The player's callback starts the bar and, on stop, clears it and marks the message
 * listened.
 */
package rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.progress.ProgressDrawable;
import com.valvirel.genius.widget.progress.RoundRectProgress;

import io.rong.im.common.ProviderFactory;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.im.provider.holder.TextChatViewHolder;
import io.rong.im.provider.message.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import rong.im.util.VoicePlayer;

@ProviderTag(messageContent = VoiceMessage.class)
public final class VoiceMessageItemProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {

    /**
     * The player's getUri() identifies the current message, and bindView and playVoice both
     * compare it with a row's uri.
     */
    private VoicePlayer player;

    public VoiceMessageItemProvider(Context context) {
        player = new VoicePlayer.Impl(context);
        player.setCallback(new PlaybackListener());
    }

    @Override
    public View newView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.message_voice_item, null, false);
        VoiceHolder holder = new VoiceHolder(context);
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        holder.mClickBlock.setTag(holder);

        // set custom background for contentBlock
        holder.contentBlock.setBackground(new ProgressDrawable(new RoundRectProgress(context)));
        return view;
    }

    @Override
    public Spannable getContentSummary(VoiceMessage content) {
        return null;
    }

    @Override
    public BaseViewHolder bindView(View view, int position, VoiceMessage message, UIMessage uiMessage) {
        VoiceHolder holder = (VoiceHolder) view.getTag();
        holder.init(ProviderFactory.getInstance().getMessageProviderTag(VoiceMessage.class), uiMessage);

        // Bubble width in dp is 88 plus 2 per second of audio, converted to pixels by density. For
        // example, 10 s gives 108 dp, which is 216 px at density 2.0.
        int minWidth = 88;
        int durationWidth = 2 * message.getDuration();
        float maxWidth = minWidth + durationWidth;

        float density = view.getResources().getDisplayMetrics().density;
        holder.contentBlock.getLayoutParams().width = (int) (maxWidth * density);
        holder.mDuration.setText(message.getDuration() + "\"");
        holder.mClickBlock.setOnClickListener(new VoiceClickListener(this, position, message, uiMessage));

        ProgressDrawable progressDrawable = (ProgressDrawable) holder.contentBlock.getBackground();

        // The bar's total time is the duration in ms plus 300, which is the same formula playVoice
        // uses. For example, 10 s gives 10300.
        int duration = message.getDuration() * 1000 + 300;
        // A matching uri means this row shows the message the player holds, so the bar is rebuilt
        // from the elapsed time instead of being reset.
        if (player.getUri() != null && player.getUri().equals(message.getUri())) {
            int currentPosition = player.getElapsedTime();

            // For example, with 10300 total and 10100 elapsed, only 200 remains, which is under
            // 300. The bar is left empty and stopped, and playingDrawable is dropped so the
            // callbacks leave it alone.
            if (duration - currentPosition < 300) {//we have play completed
                progressDrawable.stop();
                progressDrawable.configure(duration, 0);
                playingDrawable = null;
            } else {
                progressDrawable.stop();
                // The bar resumes for the remaining time from the elapsed fraction. For example,
                // 4000 of 10300 elapsed gives 6300 ms starting at about 0.39.
                progressDrawable.configure(duration - currentPosition, ((float) currentPosition) / duration);
                progressDrawable.start();
            }
        } else {
            progressDrawable.stop();
            progressDrawable.configure(duration, 0);
        }

        // Only failed outgoing messages show the warning icon; received rows always hide it.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            if (uiMessage.getSentStatus() == Message.SentStatus.FAILED) {
                holder.warning.setVisibility(View.VISIBLE);
            } else {
                holder.warning.setVisibility(View.GONE);
            }
        } else {
            holder.warning.setVisibility(View.GONE);
        }

        return holder;
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        playVoice(view, content, message);
    }

    @Override
    public void onItemLongClick(View view, VoiceMessage content, UIMessage message) {
    }

    /**
     * Starts playing the voice message shown in the given view; if that message
     * is already playing, playback is only stopped.
     */
    public final void playVoice(View view, VoiceMessage voiceMessage, UIMessage playingContent) {
        boolean play = true;
        VoiceHolder holder = (VoiceHolder) view.getTag();
        ProgressDrawable progressDrawable = (ProgressDrawable) holder.contentBlock.getBackground();

        if (player.getUri() != null) {
            if (player.getUri().equals(voiceMessage.getUri())) {
                play = false;
            }
            player.stop();
        }

        if (play) {
            // playingDrawable must be set before play(), so onStart has a bar to start.
            playingDrawable = progressDrawable;

            int duration = voiceMessage.getDuration() * 1000 + 300;
            playingDrawable.configure(duration, 0);
            player.play(view.getContext(), voiceMessage.getUri());
            // This is set after play() returns, and it is the message that onStop marks as
            // listened.
            playingMessage = playingContent.getMessage();
        }
    }

    /**
     * The bar of the row being played, or null. playVoice sets it, and onStop or bindView clears
     * it once playback is over.
     */
    private ProgressDrawable playingDrawable;
    private Message playingMessage;

    // handler notify playback
    final class PlaybackListener implements VoicePlayer.Callback {

        @Override
        public final void onStart() {
            if (playingDrawable != null) {
                playingDrawable.start();
            }
        }

        @Override
        public final void onStop() {
            if (playingDrawable != null) {
                playingDrawable.stop();
                playingDrawable = null;
            }

            if (playingMessage != null) {
                // The status object is changed in place and then stored by the call below. The
                // null argument means no result callback is passed.
                playingMessage.getReceivedStatus().setListened();
                // Stores the new received status under the message id.
                RongIMClient.getInstance().setMessageReceivedStatus(playingMessage.getMessageId(), playingMessage.getReceivedStatus(), null);
            }
        }
    }

    /**
     * Chat holder extended with the enlarged click area and the duration label. Its fields are
     * filled by ButterKnife.bind in newView.
     */
    public class VoiceHolder extends TextChatViewHolder {
        @Bind(R.id.enlarge_click)
        View mClickBlock;
        @Bind(R.id.voice_duration)
        TextView mDuration;

        public VoiceHolder(Context context) {
            super(context);
        }
    }
}
