/*
 * Relays a native operation outcome by posting either a success task or an error task carrying the
 * code to the stub's callback handler, so the IOperationCallback is invoked there.
 */
package io.rong.imlib;

class OperationBridgeCallbackAdapter implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    OperationBridgeCallbackAdapter(LibHandlerStub stub, IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        stub.mCallbackHandler.post(new OperationBridgeSuccessTask(this));
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new OperationBridgeErrorTask(this, code));
    }
}
