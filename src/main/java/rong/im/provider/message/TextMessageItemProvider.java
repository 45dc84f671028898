/*
 * Renders plain text chat messages. buildSpannable turns a TextMessage into linkified spannable
 * text. newView inflates the row and attaches a ButterKnife-bound TextChatViewHolder as its tag.
 * bindView fills that holder for one UIMessage and therefore expects a view made by newView. It
 * shows the spannable text already stored on the message, and defers the update when none is
 * stored yet.
 */
package rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.UrlMovementMethod;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import rong.im.common.ProviderFactory;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;
import rong.im.provider.holder.TextChatViewHolder;
import rong.im.util.LinkifyHelper;

@MessageRegistration(contentClass = TextMessage.class)
public final class TextMessageItemProvider extends MessageProvider.BaseMessageProvider {
	@Override
	public final Spannable buildSpannable(MessageContent content) {
		TextMessage textMessage = (TextMessage) content;
		// Null comes back both for a null message and for a message whose content is null.
		return textMessage == null || textMessage.getContent() == null ?
				null : new SpannableString(LinkifyHelper.format(textMessage.getContent()));
	}

	@Override
	public final BaseViewHolder bindView(View tagView, int position, MessageContent data, UIMessage message) {
		final TextChatViewHolder holder = (TextChatViewHolder) tagView.getTag();
		holder.index = position;
		// The registration is looked up by the runtime class of the content, and its flags decide
		// the sticky layout, the progress indicator and the warning below.
		MessageRegistration registration = ProviderFactory.requireInstance().getTag(message.getContent().getClass());
		if (registration.isSticky()) {
			holder.time.setVisibility(View.GONE);
			holder.contentBlock.setVisibility(View.GONE);
		}
		holder.bindMessage(registration, message);
		// For an outgoing message, SENDING shows the progress bar only when the registration saves
		// to the database and hides the warning. FAILED hides the progress bar and shows the
		// warning. Any other status hides both.
		if (message.getMessageDirection() == Message.MessageDirection.SEND) {
			if (message.getSentStatus() == Message.SentStatus.SENDING) {
				boolean saveToDatabase = registration.saveToDatabase();
				if (saveToDatabase) {
					holder.progressBar.show();
				} else {
					holder.progressBar.hide();
				}
				holder.warning.setVisibility(View.GONE);
			} else if (message.getSentStatus() == Message.SentStatus.FAILED) {
				holder.progressBar.setVisibility(View.GONE);
				holder.warning.setVisibility(View.VISIBLE);
			} else {
				message.getSentStatus();
				holder.progressBar.setVisibility(View.GONE);
				holder.warning.setVisibility(View.GONE);
			}
			// Messages whose registration is not shown in history never display the warning, even
			// after a failed send.
			if (!registration.showInHistory()) {
				holder.warning.setVisibility(View.GONE);
			}
		} else {
			// Incoming messages never show progress or a warning.
			holder.progressBar.setVisibility(View.GONE);
			holder.warning.setVisibility(View.GONE);
		}
		final TextView mMessage = holder.mMessage;
		// Sent and received bubbles differ only in their background drawable; the text colour is
		// black either way.
		if (message.getMessageDirection() == Message.MessageDirection.SEND) {
			holder.mMessage.setBackgroundResource(R.drawable.text_right_content_bg);
			int colorText = tagView.getResources().getColor(android.R.color.black);
			holder.mMessage.setTextColor(colorText);
		} else {
			holder.mMessage.setBackgroundResource(R.drawable.text_left_content_bg);
			int colorText = tagView.getResources().getColor(android.R.color.black);
			holder.mMessage.setTextColor(colorText);
		}
		// spannable text may not be built yet; retry once the view is laid out
		if (message.getSpannableText() == null) {
			tagView.post(new TextMessageUpdateRunnable(this, message, mMessage));
		} else {
			holder.mMessage.setText(message.getSpannableText());
		}
		// The movement method is set on every bind, whether the text was set just now or deferred.
		holder.mMessage.setMovementMethod(UrlMovementMethod.getInstance());
		return holder;
	}

	@Override
	public final View newView(Context context) {
		// The layout is inflated with a null parent, so no parent layout params are applied at
		// this point.
		View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, null);
		TextChatViewHolder holder = new TextChatViewHolder(view, context);
		ButterKnife.bind(holder, view);
		// The tag is what connects this view to bindView, which casts it back to
		// TextChatViewHolder.
		view.setTag(holder);
		return view;
	}
}
