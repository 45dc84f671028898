/*
 * Delivers a chat room info result or an error code straight to the remote callback. This runs on
 * whatever thread the native layer calls back on, and, unlike the neighbouring adapters, nothing
 * is posted to mCallbackHandler.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.RemoteModelWrap;

class LibHandlerStub$16 implements NativeClient.IResultCallback<ChatRoomInfo> {
    final LibHandlerStub stub;
    final IResultCallback callback;

    LibHandlerStub$16(final LibHandlerStub stub, final IResultCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final ChatRoomInfo obj) {
        try {
            final RemoteModelWrap wrap = new RemoteModelWrap(obj);
            this.callback.onComplete(wrap);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onError(final int n) {
        try {
            this.callback.onFailure(n);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
