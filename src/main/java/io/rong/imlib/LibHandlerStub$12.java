/*
 * Bridges a native profile-list result to a remote IResultCallback. Success wraps the list in a
 * RemoteModelWrap before posting it, and failure posts the error code. Both outcomes later run on
 * the stub's mCallbackHandler through LibHandlerStub$12$1 or $12$2.
 */
package io.rong.imlib;

import io.rong.imlib.model.PublicServiceProfileList;
import io.rong.imlib.model.RemoteModelWrap;

class LibHandlerStub$12 implements NativeClient.IResultCallback<PublicServiceProfileList> {
    final LibHandlerStub stub;
    final IResultCallback callback;

    LibHandlerStub$12(final LibHandlerStub stub, final IResultCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final PublicServiceProfileList publicServiceProfileList) {
        // The wrap is built here, on the native callback's thread, before posting.
        // LibHandlerStub$15 instead wraps inside its Runnable on the handler thread.
        final RemoteModelWrap wrap = new RemoteModelWrap(publicServiceProfileList);
        this.stub.mCallbackHandler.post(new LibHandlerStub$12$1(this, wrap));
    }
    
    @Override
    public void onError(final int code) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$12$2(this, code));
    }
}
