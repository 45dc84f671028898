/*
 * Click handler that reads the ai_event string from the clicked view's resources and posts it,
 * together with that view cast to ImageView, as a MessageEvents.TextAndImage on the default
 * EventBus.
 */
package rong.im.provider.message;

import android.view.View;
import android.widget.ImageView;

import com.valvirel.genius.R;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.MessageEvents;

final class AiEventClickListener implements View.OnClickListener {
	final OKTaxiItemProvider provider;

	AiEventClickListener(OKTaxiItemProvider provider) {
		this.provider = provider;
	}

	@Override
	public final void onClick(View view) {
		String text = view.getContext().getResources().getString(R.string.ai_event);
		// The cast means this listener works only on an ImageView; any other view type throws
		// ClassCastException here.
		EventBus.getDefault().post(
				new MessageEvents.TextAndImage(text, (ImageView) view));
	}
}
