/*
 * Posts the fetched PublicServiceProfile or the error code to the stub's callback handler. The
 * profile is passed raw and only wrapped later by the success task, which also copes with a null
 * profile.
 */
package io.rong.imlib;

import io.rong.imlib.model.PublicServiceProfile;

class PublicServiceProfileCallbackAdapter implements NativeClient.IResultCallback<PublicServiceProfile> {
    final LibHandlerStub stub;
    final IResultCallback callback;

    PublicServiceProfileCallbackAdapter(LibHandlerStub stub, IResultCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess(PublicServiceProfile info) {
        stub.mCallbackHandler.post(new PublicServiceProfileSuccessTask(this, info));
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new PublicServiceProfileErrorTask(this, code));
    }
}
