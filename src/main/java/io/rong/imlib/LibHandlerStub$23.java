package io.rong.imlib;

/**
 * Forwards quiet-hours results through the stub's callback handler. Its remote failure method is
 * onError rather than onFailure.
 */
class LibHandlerStub$23 implements NativeClient.GetNotificationQuietHoursCallback {
    final LibHandlerStub stub;
    final IGetNotificationQuietHoursCallback callback;

    LibHandlerStub$23(final LibHandlerStub stub, final IGetNotificationQuietHoursCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }
	
    @Override
    public void onError(final int code) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$23$1(this, code));
    }
	
    @Override
    public void onSuccess(final String start, final int min) {
        // Both values are passed through unchanged, in the native layer's argument order.
        this.stub.mCallbackHandler.post(new LibHandlerStub$23$2(this, start, min));
    }
}
