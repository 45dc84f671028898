/*
 * Posts the raw PublicServiceProfileList or the error code to the stub's callback handler.
 * Wrapping is deferred to the success task, so the only work done on the reporting thread is the
 * post itself.
 */
package io.rong.imlib;

import io.rong.imlib.model.PublicServiceProfileList;

class PublicServiceProfileListPostAdapter implements NativeClient.IResultCallback<PublicServiceProfileList> {
    final LibHandlerStub stub;
    final IResultCallback callback;

    PublicServiceProfileListPostAdapter(LibHandlerStub stub, IResultCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess(PublicServiceProfileList result) {
        stub.mCallbackHandler.post(new PublicServiceProfileListPostSuccessTask(this, result));
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new PublicServiceProfileListPostErrorTask(this, code));
    }
}
