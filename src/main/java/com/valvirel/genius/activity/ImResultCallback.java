/*
 * Result callback for the group do-not-disturb request made after connecting; it takes no action
 * on either success or error.
 */
package com.valvirel.genius.activity;

import io.rong.imlib.RongIMClient;

final class ImResultCallback extends RongIMClient.ResultCallback
{

    ImResultCallback(ImConnectCallback imconnectcallback)
    {
        connectCallback = imconnectcallback;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorcode)
    {
    }

    @Override
    public final void onSuccess(Object obj)
    {
    }

    final ImConnectCallback connectCallback;
}
