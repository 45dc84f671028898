/*
 * Runs on the stub's callback handler. It assembles a Discussion from the returned id plus the
 * name and member list stored in the adapter, then delivers it wrapped in a RemoteModelWrap.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.RemoteModelWrap;

class CreateDiscussionSuccessTask implements Runnable {
    final CreateDiscussionCallbackAdapter owner;
    final String discussionId;

    CreateDiscussionSuccessTask(CreateDiscussionCallbackAdapter o, String s) {
        this.owner = o;
        this.discussionId = s;
    }

    @Override
    public void run() {
        // mCurrentUserId is read when the task runs, not when the native result arrived, so it
        // reflects the stub's state at delivery time.
        Discussion discussion = new Discussion(discussionId, owner.name, owner.stub.mCurrentUserId, true, owner.userIds);
        RemoteModelWrap wrap = new RemoteModelWrap(discussion);
        try {
            owner.callback.onComplete(wrap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
