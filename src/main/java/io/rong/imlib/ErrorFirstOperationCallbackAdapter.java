/*
 * Turns a native operation's success or error into a task posted on the stub's callback handler.
 * Unlike the discussion adapters it has no null check, so the callback must be non-null when the
 * task runs.
 */
package io.rong.imlib;

class ErrorFirstOperationCallbackAdapter implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    ErrorFirstOperationCallbackAdapter(LibHandlerStub stub, IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new ErrorFirstOperationErrorTask(this, code));
    }

    @Override
    public void onSuccess() {
        stub.mCallbackHandler.post(new ErrorFirstOperationSuccessTask(this));
    }
}
