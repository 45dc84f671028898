/*
 * Passes the code point stored as a tapped cell's tag to EmojiPanelFragment.sendEmoji.
 */
package com.valvirel.genius.suggest;

import android.view.View;

final class EmojiClickListener implements View.OnClickListener {

    final EmojiPanelFragment emojiFragment;

    EmojiClickListener(EmojiPanelFragment hostFragment) {
        emojiFragment = hostFragment;
    }

    @Override
    public final void onClick(View v) {
        // The tag must be a non-null Integer; anything else fails the cast or the unboxing.
        EmojiPanelFragment.sendEmoji((int) v.getTag());
    }
}
