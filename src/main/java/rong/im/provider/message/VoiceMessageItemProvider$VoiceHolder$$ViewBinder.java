/*
 * Binds VoiceHolder's view fields from a row view. bind lets the parent binder fill the text row
 * fields first, then finds the click area and the duration view by id; unbind clears the parent's
 * fields before nulling these two.
 */
package rong.im.provider.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.TextChatViewHolder$$ViewBinder;

// ButterKnife 7 binder for VoiceHolder: binds the click area and the duration after the text row fields.
public class VoiceMessageItemProvider$VoiceHolder$$ViewBinder<T extends VoiceMessageItemProvider.VoiceHolder> extends TextChatViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks the id, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.enlarge_click, "field 'mClickBlock'");
    target.mClickBlock = view;
    view = finder.findRequiredView(source, R.id.voice_duration, "field 'mDuration'");
    target.mDuration = finder.castView(view, R.id.voice_duration, "field 'mDuration'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mClickBlock = null;
    target.mDuration = null;
  }
}
