/*
 * Binds the duration text and the enlarged click area of a VoiceMessageItemProvider.VoiceHolder
 * after ResendViewHolder_Unbinder's own binding. On unbind it runs the base unbind before nulling
 * both fields.
 */
package rong.im.provider.message;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.ResendViewHolder_Unbinder;

public final class VoiceHolderUnbinder<T extends VoiceMessageItemProvider.VoiceHolder>
		extends ResendViewHolder_Unbinder<T> {
	public VoiceHolderUnbinder(T target, Finder finder, Object src) {
		super(target, finder, src);
		target.mDuration = finder.findRequiredViewAsType(src,
				R.id.voice_duration, "field 'mDuration'", TextView.class);
		// findRequiredView is used here, so mClickBlock is stored as a plain View with no type
		// check.
		target.mClickBlock = finder.findRequiredView(src, R.id.enlarge_click,
				"field 'mClickBlock'");
	}

	@Override
	public final void unbind() {
		VoiceMessageItemProvider.VoiceHolder holder = (VoiceMessageItemProvider.VoiceHolder) this.target;
		super.unbind();
		holder.mDuration = null;
		holder.mClickBlock = null;
	}
}
