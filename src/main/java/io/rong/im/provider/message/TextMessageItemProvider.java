/*
 * Displays plain text chat messages. newView inflates the text item and tags it with a bound
 * TextChatViewHolder. bindView then sets the send-status indicators, bubble background, click
 * handlers and text. Clicks go first to mConversationBehaviorListener; if it is absent or returns
 * false, they are routed to whichever provider ProviderFactory registers for the message's content
 * class. getContentSummary turns the text into a Spannable after emoji handling, returning null
 * when there is no text.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.UrlLinkMovementMethod;

import io.rong.im.common.ProviderFactory;
import io.rong.im.model.ConversationBehaviorListener;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.im.provider.holder.TextChatViewHolder;
import io.rong.im.utils.AndroidEmoji;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(
    messageContent = TextMessage.class
)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    /**
     * When null, clicks and long clicks go straight to the registered provider; when set, its
     * returning true consumes the event.
     */
    ConversationBehaviorListener mConversationBehaviorListener;

    @Override
    public View newView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, null);

        TextChatViewHolder consultHolder = new TextChatViewHolder(context);
        ButterKnife.bind(consultHolder, view);
        view.setTag(consultHolder);

        return view;
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        // A null message or null text yields no summary rather than an empty one.
        if (data == null) {
            return null;
        }

        if (data.getContent() == null) {
            return null;
        }

        String content = data.getContent();
        // The text passes through AndroidEmoji.ensure before it is wrapped.
        return new SpannableString(AndroidEmoji.ensure(content));
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, TextMessage content, final UIMessage message) {
    }

    @Override
    public BaseViewHolder bindView(View v, int position, TextMessage content,
                                   final UIMessage uiMessage) {
        final TextChatViewHolder viewHolder = (TextChatViewHolder) v.getTag();
        // The position is stored in the holder because the click handler captures the holder, not
        // the position, and reads the index when the click happens.
        viewHolder.mItemIndex = position;
        // The tag is looked up by the actual content class; when hide() is set, both the time and
        // the content block are hidden.
        ProviderTag tag = ProviderFactory.getInstance().getMessageProviderTag(
            uiMessage.getContent().getClass());
        if (tag.hide()) {
            viewHolder.time.setVisibility(View.GONE);
            viewHolder.contentBlock.setVisibility(View.GONE);
        }
        viewHolder.init(tag, uiMessage);

        // For sent messages, SENDING shows the progress bar only if the tag allows it, FAILED
        // shows the warning, and any other status hides both. Received messages never show either.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            if (uiMessage.getSentStatus() == Message.SentStatus.SENDING) {
                if (tag.showProgress()) {
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
                viewHolder.warning.setVisibility(View.GONE);
            } else if (uiMessage.getSentStatus() == Message.SentStatus.FAILED) {
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.warning.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.warning.setVisibility(View.GONE);
            }

            // This check runs after the status branch so it overrides the warning even for a
            // FAILED message.
            if (!tag.showWarning()) {
                viewHolder.warning.setVisibility(View.GONE);
            }
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.warning.setVisibility(View.GONE);

        }

        viewHolder.contentBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConversationBehaviorListener == null || !mConversationBehaviorListener.onMessageClick(v.getContext
                        (), v, uiMessage)) {
                    ProviderFactory.getInstance().getMessageProvider(
                            uiMessage.getContent().getClass()).onItemClick(v, viewHolder.mItemIndex,
                            uiMessage.getContent(), uiMessage);
                }
            }
        });

        viewHolder.contentBlock.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (mConversationBehaviorListener == null || !mConversationBehaviorListener.onMessageLongClick(v
                        .getContext(), v, uiMessage)) {
                    ProviderFactory.getInstance().getMessageProvider(
                            uiMessage.getContent().getClass()).onItemLongClick(v,
                            uiMessage.getContent(), uiMessage);
                }
                // The long press is always consumed, so no ordinary click fires after it.
                return true;
            }
        });

        viewHolder.warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        final TextView mMessage = viewHolder.mMessage;
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.mMessage.setBackgroundResource(R.drawable.rc_text_right_content_bg);
            // Both directions use black text; only the bubble background differs.
            viewHolder.mMessage.setTextColor(v.getResources().getColor(android.R.color.black));
        } else {
            viewHolder.mMessage.setBackgroundResource(R.drawable.rc_text_left_content_bg);
            viewHolder.mMessage.setTextColor(v.getResources().getColor(android.R.color.black));
        }
        // If the rendered text is not ready yet, one check is posted to the view's handler and
        // sets the text only if it is ready by then. If the view has no handler, nothing is
        // scheduled.
        if (uiMessage.getTextMessageContent() == null) {
            if (v.getHandler() != null) {
                v.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (uiMessage.getTextMessageContent() != null) {
                            mMessage.setText(uiMessage.getTextMessageContent());
                        }
                    }
                });
            }

        } else {
            viewHolder.mMessage.setText(uiMessage.getTextMessageContent());
        }

        // This movement method lets links in the text respond to touches.
        viewHolder.mMessage.setMovementMethod(UrlLinkMovementMethod.getInstance());
        return viewHolder;
    }
}
