/*
 * Receives the native layer's quiet-hours results and does not call the remote callback on the
 * calling thread; instead it posts a task to the stub's mCallbackHandler that makes the call, each
 * result becoming one task that holds this adapter and the values.
 */
package io.rong.imlib;

/**
 * Forwards quiet-hours results through the stub's callback handler. Its remote failure method is
 * onError rather than onFailure.
 */
class QuietHoursCallbackAdapter implements NativeClient.GetNotificationQuietHoursCallback {
    /**
     * Only its mCallbackHandler is used here.
     */
    final LibHandlerStub stub;
    final IGetNotificationQuietHoursCallback callback;

    QuietHoursCallbackAdapter(final LibHandlerStub stub, final IGetNotificationQuietHoursCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }
	
    @Override
    public void onError(final int code) {
        this.stub.mCallbackHandler.post(new QuietHoursErrorTask(this, code));
    }
	
    @Override
    public void onSuccess(final String start, final int min) {
        // Both values are passed through unchanged, in the native layer's argument order.
        this.stub.mCallbackHandler.post(new QuietHoursSuccessTask(this, start, min));
    }
}
