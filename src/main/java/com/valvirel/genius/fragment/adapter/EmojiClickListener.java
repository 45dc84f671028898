/*
 * Reads the emoji code from a tapped emoji view and passes it to the adapter's listener, if one is
 * set.
 */
package com.valvirel.genius.fragment.adapter;

import android.view.View;

final class EmojiClickListener implements View.OnClickListener {
    final EmojiPagerAdapter adapter;

    EmojiClickListener(EmojiPagerAdapter emojiPagerAdapter) {
        adapter = emojiPagerAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The tag holds the emoji code set in the EmojiPagerAdapter constructor, so the cast
        // expects an Integer.
        int code = (Integer) view.getTag();
        if (adapter.listener != null) {
            adapter.listener.onIndexClick(code);
        }
    }
}
