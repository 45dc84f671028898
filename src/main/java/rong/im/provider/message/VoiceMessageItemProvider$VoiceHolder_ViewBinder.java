/*
 * Entry point the binding library uses for VoiceHolder. bind wraps the target, finder and source
 * in a VoiceHolderBinder and returns that as the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoiceMessageItemProvider$VoiceHolder_ViewBinder implements ViewBinder<VoiceMessageItemProvider.VoiceHolder> {
  @Override
  public Unbinder bind(Finder finder, VoiceMessageItemProvider.VoiceHolder target,
      Object source) {
    return new VoiceHolderBinder<>(target, finder, source);
  }
}
