/*
 * Passes a PublicServiceProfileList result or an error code to the stub's callback handler. Unlike
 * the post adapter, it wraps the list in a RemoteModelWrap before posting.
 */
package io.rong.imlib;

import io.rong.imlib.model.PublicServiceProfileList;
import io.rong.imlib.model.RemoteModelWrap;

class PublicServiceProfileListCallbackAdapter implements NativeClient.IResultCallback<PublicServiceProfileList> {
    final LibHandlerStub stub;
    final IResultCallback callback;

    PublicServiceProfileListCallbackAdapter(LibHandlerStub stub, IResultCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess(PublicServiceProfileList result) {
        // The wrap is built on the thread that reported the result, so the posted task only has to
        // forward the ready object.
        RemoteModelWrap wrap = new RemoteModelWrap(result);
        stub.mCallbackHandler.post(new PublicServiceProfileListSuccessTask(this, wrap));
    }

    @Override
    public void onError(int code) {
        stub.mCallbackHandler.post(new PublicServiceProfileListErrorTask(this, code));
    }
}
