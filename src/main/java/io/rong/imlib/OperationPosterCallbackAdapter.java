/*
 * Receives a native operation's success or error and posts the matching poster task to the stub's
 * callback handler. On error, that task carries the code.
 */
package io.rong.imlib;

class OperationPosterCallbackAdapter implements NativeClient.OperationCallback {
    final LibHandlerStub stub;
    final IOperationCallback callback;

    OperationPosterCallbackAdapter(LibHandlerStub stub, IOperationCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        stub.mCallbackHandler.post(new OperationPosterSuccessTask(this));
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new OperationPosterErrorTask(this, code));
    }
}
