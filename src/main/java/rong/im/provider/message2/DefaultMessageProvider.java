/*
 * Concrete, final MessageProvider that adds nothing to the base class; it only passes the context
 * up.
 */
package rong.im.provider.message2;

import android.content.Context;

/**
 * Default implementation of {@link MessageProvider}
 */
public final class DefaultMessageProvider extends MessageProvider{
    public DefaultMessageProvider(Context context) {
        super(context);
    }
}
