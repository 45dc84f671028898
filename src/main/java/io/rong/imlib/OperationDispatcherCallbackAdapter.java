/*
 * For each native operation result, posts an OperationDispatcherSuccessTask or an
 * OperationDispatcherErrorTask to the stub's callback handler, moving the callback invocation onto
 * that handler.
 */
package io.rong.imlib;

class OperationDispatcherCallbackAdapter implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    OperationDispatcherCallbackAdapter(LibHandlerStub stub, IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        stub.mCallbackHandler.post(new OperationDispatcherSuccessTask(this));
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new OperationDispatcherErrorTask(this, code));
    }
}
