/*
 * Bridges a native profile-list result to a remote IResultCallback by posting LibHandlerStub$15$1
 * or $15$2 onto the stub's mCallbackHandler.
 */
package io.rong.imlib;

import io.rong.imlib.model.PublicServiceProfileList;

class LibHandlerStub$15 implements NativeClient.IResultCallback<PublicServiceProfileList> {
    final LibHandlerStub stub;
    final IResultCallback callback;

    LibHandlerStub$15(final LibHandlerStub stub, final IResultCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(final PublicServiceProfileList list) {
        // The raw list is posted as it is. LibHandlerStub$15$1 wraps it on the handler thread.
        this.stub.mCallbackHandler.post(new LibHandlerStub$15$1(this, list));
    }
    
    @Override
    public void onError(final int errorCode) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$15$2(this, errorCode));
    }
}
