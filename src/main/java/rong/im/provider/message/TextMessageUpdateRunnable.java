/*
 * Deferred text update posted by TextMessageItemProvider.bindView: when it runs it sets the
 * message's spannable text on the view if that text now exists, and otherwise leaves the view
 * unchanged without retrying.
 */
package rong.im.provider.message;

import android.widget.TextView;

import rong.im.model.UIMessage;

final class TextMessageUpdateRunnable implements Runnable {
	final TextMessageItemProvider owner;
	final UIMessage message;
	final TextView view;

	TextMessageUpdateRunnable(TextMessageItemProvider owner, UIMessage message, TextView view) {
		this.owner = owner;
		this.message = message;
		this.view = view;
	}

	@Override
	public final void run() {
		if (message.getSpannableText() != null) {
			view.setText(message.getSpannableText());
		}
	}
}
