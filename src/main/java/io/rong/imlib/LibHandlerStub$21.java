/*
 * Forwards a native operation's success or error code to an IOperationCallback. It posts
 * LibHandlerStub$21$1 or $21$2 onto the stub's mCallbackHandler, so the callback runs on that
 * handler's thread.
 */
package io.rong.imlib;

class LibHandlerStub$21 implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    LibHandlerStub$21(final LibHandlerStub stub, final IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        this.stub.mCallbackHandler.post(new LibHandlerStub$21$1(this));
    }
    
    @Override
    public void onError(final int errorCode) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$21$2(this, errorCode));
    }
}
