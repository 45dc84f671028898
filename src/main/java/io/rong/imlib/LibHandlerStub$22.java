/*
 * Forwards a native operation's outcome to an IOperationCallback through mCallbackHandler. Here
 * $22$1 carries failure and $22$2 carries success, which is the reverse numbering of the
 * neighbouring adapters, so keep them matched when editing.
 */
package io.rong.imlib;

class LibHandlerStub$22 implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    LibHandlerStub$22(final LibHandlerStub stub, final IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }
    
    @Override
    public void onError(final int errorCode) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$22$1(this, errorCode));
    }
    
    @Override
    public void onSuccess() {
        this.stub.mCallbackHandler.post(new LibHandlerStub$22$2(this));
    }
}
