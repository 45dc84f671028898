/*
 * Bridges a native chat-room info result to an IResultCallback. A success wraps the ChatRoomInfo
 * in a RemoteModelWrap before handing it on, and a failure forwards the integer code unchanged.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.RemoteModelWrap;

class ChatRoomInfoCallbackAdapter implements NativeClient.IResultCallback<ChatRoomInfo> {
    final LibHandlerStub stub;
    final IResultCallback callback;

    ChatRoomInfoCallbackAdapter(LibHandlerStub stub, IResultCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ChatRoomInfo chatRoomInfo) {
        // Both calls run synchronously on the thread that invokes this adapter, not through the
        // stub's handler. A RemoteException is printed and swallowed, so the native caller never
        // sees it.
        try {
            RemoteModelWrap wrap = new RemoteModelWrap(chatRoomInfo);
            callback.onComplete(wrap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code) {
        try {
            callback.onFailure(code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
