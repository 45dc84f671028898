/*
 * Forwards a native operation's success or error code to an IOperationCallback. It posts
 * LibHandlerStub$19$1 or $19$2 onto the stub's mCallbackHandler, so the callback runs on that
 * handler's thread.
 */
package io.rong.imlib;

class LibHandlerStub$19 implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    LibHandlerStub$19(final LibHandlerStub stub, final IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        this.stub.mCallbackHandler.post(new LibHandlerStub$19$1(this));
    }
    
    @Override
    public void onError(final int errorCode) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$19$2(this, errorCode));
    }
}
