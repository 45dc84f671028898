/*
 * Deferred task for ListLoginActivity_: it keeps the index given at construction and passes it to
 * superResetWithMessage when run.
 */
package com.valvirel.genius.activity;

final class ListLoginDeferredRunnable
    implements Runnable
{

    ListLoginDeferredRunnable(ListLoginActivity_ listloginactivity_, int i)
    {
        activity = listloginactivity_;
        index = i;
    }

    @Override
    public final void run()
    {
        activity.superResetWithMessage(index);
    }

    final ListLoginActivity_ activity;
    final int index;
}
