/*
 * Click handler that hands the clicked view, the voice message and the UI message captured at bind
 * time to the provider's playVoice; the stored position is not passed on.
 */
package rong.im.provider.message;

import android.view.View;

import io.rong.message.VoiceMessage;

import io.rong.im.model.UIMessage;

final class VoiceClickListener implements View.OnClickListener {
	final VoiceMessageItemProvider provider;
	final int position;
	final VoiceMessage message;
	final UIMessage uiMessage;

	VoiceClickListener(VoiceMessageItemProvider provider,
			int position, VoiceMessage message,
			UIMessage uiMessage) {
		this.provider = provider;
		this.position = position;
		this.message = message;
		this.uiMessage = uiMessage;
	}

	@Override
	public final void onClick(View view) {
		this.provider.playVoice(view, this.message, this.uiMessage);
	}
}
