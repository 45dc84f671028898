/*
 * Non-final extension point of MessageProvider that only passes the Context up to the base
 * constructor.
 */
package rong.im.provider.message2;

import android.content.Context;

public abstract class AbstractMessageProvider extends MessageProvider{
    public AbstractMessageProvider(Context context) {
        super(context);
    }
}
