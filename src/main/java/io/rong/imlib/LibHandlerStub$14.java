/*
 * Bridges a native single-profile result to a remote IResultCallback by posting
 * LibHandlerStub$14$1 or $14$2 onto the stub's mCallbackHandler.
 */
package io.rong.imlib;

import io.rong.imlib.model.PublicServiceProfile;

class LibHandlerStub$14 implements NativeClient.IResultCallback<PublicServiceProfile> {
    final LibHandlerStub stub;
    final IResultCallback callback;

    LibHandlerStub$14(final LibHandlerStub stub, final IResultCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(final PublicServiceProfile info) {
        // The raw profile is posted as it is. LibHandlerStub$14$1 does the null check and the
        // wrapping on the handler thread.
        this.stub.mCallbackHandler.post(new LibHandlerStub$14$1(this, info));
    }
    
    @Override
    public void onError(final int errorCode) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$14$2(this, errorCode));
    }
}
