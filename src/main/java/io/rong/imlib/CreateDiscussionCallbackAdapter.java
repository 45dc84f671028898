/*
 * Receives the new discussion id from native code and posts a success or error task to the stub's
 * callback handler. It keeps the requested name and member list so the success task can build the
 * Discussion.
 */
package io.rong.imlib;

import java.util.List;

class CreateDiscussionCallbackAdapter implements NativeClient.IResultCallback<String> {
    final LibHandlerStub stub;
    final IResultCallback callback;
    final String name;
    final List userIds;

    CreateDiscussionCallbackAdapter(LibHandlerStub stub, IResultCallback callback, String s, List list) {
        this.stub = stub;
        this.callback = callback;
        this.name = s;
        this.userIds = list;
    }

    @Override
    public void onSuccess(String s) {
        // With a null callback no task is posted, and the result is dropped.
        if (callback != null) {
            stub.mCallbackHandler.post(new CreateDiscussionSuccessTask(this, s));
        }
    }

    @Override
    public void onError(int i) {
        if (callback != null) {
            stub.mCallbackHandler.post(new CreateDiscussionErrorTask(this, i));
        }
    }
}
