/*
 * Relays each native operation outcome to the IOperationCallback by posting a relay success task,
 * or a relay error task carrying the code, to the stub's callback handler.
 */
package io.rong.imlib;

class OperationRelayCallbackAdapter implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    OperationRelayCallbackAdapter(LibHandlerStub stub, IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        stub.mCallbackHandler.post(new OperationRelaySuccessTask(this));
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new OperationRelayErrorTask(this, code));
    }
}
