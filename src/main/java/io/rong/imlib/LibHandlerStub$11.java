/*
 * Adapts a native String result onto the stub's mCallbackHandler, so that each outcome is posted
 * as its own Runnable (LibHandlerStub$11$1 or $11$2) and runs on that handler's thread.
 */
package io.rong.imlib;

import java.util.List;

class LibHandlerStub$11 implements NativeClient.IResultCallback<String> {
    final LibHandlerStub stub;
    final IResultCallback callback;
    final String name;
    final List userIds;

    LibHandlerStub$11(final LibHandlerStub stub, final IResultCallback callback, final String name, final List userIds) {
        this.stub = stub;
        this.callback = callback;
        this.name = name;
        this.userIds = userIds;
    }

    @Override
    public void onSuccess(final String result) {
        // When callback is null, nothing is posted for either outcome, so no task is created.
        if (this.callback != null) {
            this.stub.mCallbackHandler.post(new LibHandlerStub$11$1(this, result));
        }
    }

    @Override
    public void onError(final int errorCode) {
        if (this.callback != null) {
            this.stub.mCallbackHandler.post(new LibHandlerStub$11$2(this, errorCode));
        }
    }
}
