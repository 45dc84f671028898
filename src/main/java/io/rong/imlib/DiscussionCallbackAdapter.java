/*
 * Forwards a fetched Discussion or an error code from native code by posting a task to the stub's
 * callback handler. The callback is therefore invoked through that handler rather than on the
 * thread that reported the result.
 */
package io.rong.imlib;

import io.rong.imlib.model.Discussion;

class DiscussionCallbackAdapter implements NativeClient.IResultCallback<Discussion> {
    final LibHandlerStub stub;
    final IResultCallback callback;

    DiscussionCallbackAdapter(LibHandlerStub stub, IResultCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Discussion discussion) {
        // Results are discarded when no callback was supplied.
        if (callback != null) {
            stub.mCallbackHandler.post(new DiscussionSuccessTask(this, discussion));
        }
    }

    @Override
    public void onError(int code) {
        if (callback != null) {
            stub.mCallbackHandler.post(new DiscussionErrorTask(this, code));
        }
    }
}
