/*
 * Only the base behaviour applies: publish, with its one-per-second limit and its conversation
 * check.
 */
package io.rong.im.provider.input;

import android.content.Context;

/**
 * The text input: publish sends a TextMessage to the current conversation.
 */
public class TextInputProvider extends InputProvider {

    public TextInputProvider(Context context) {
        super(context);
    }
}
