/*
 * Forwards a native operation's success or error code to an IOperationCallback. It posts
 * LibHandlerStub$17$1 or $17$2 onto the stub's mCallbackHandler, so the callback runs on that
 * handler's thread.
 */
package io.rong.imlib;

class LibHandlerStub$17 implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    LibHandlerStub$17(final LibHandlerStub stub, final IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        this.stub.mCallbackHandler.post(new LibHandlerStub$17$1(this));
    }
    
    @Override
    public void onError(final int errorCode) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$17$2(this, errorCode));
    }
}
