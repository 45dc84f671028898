/*
 * Forwards a native operation's completion or error code to an IOperationCallback by posting a
 * forwarder task to the stub's callback handler, instead of calling the callback inline.
 */
package io.rong.imlib;

class OperationForwarderCallbackAdapter implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    OperationForwarderCallbackAdapter(LibHandlerStub stub, IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        stub.mCallbackHandler.post(new OperationForwarderSuccessTask(this));
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new OperationForwarderErrorTask(this, code));
    }
}
