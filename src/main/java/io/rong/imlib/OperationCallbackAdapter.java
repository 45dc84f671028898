/*
 * Converts a native operation's success or error code into a task posted to the stub's callback
 * handler. Each result yields exactly one posted task, with no null check on the callback.
 */
package io.rong.imlib;

class OperationCallbackAdapter implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    OperationCallbackAdapter(LibHandlerStub stub, IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        stub.mCallbackHandler.post(new OperationSuccessTask(this));
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new OperationErrorTask(this, code));
    }
}
