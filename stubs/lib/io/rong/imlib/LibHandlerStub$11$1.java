// Stand-in for the IM library's io.rong.imlib.LibHandlerStub$11$1: reports a created discussion,
// with the current user as creator, to the remote callback.
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.RemoteModelWrap;

class LibHandlerStub$11$1 implements Runnable {
    final LibHandlerStub$11 outer;
    final String discussionId;

    LibHandlerStub$11$1(LibHandlerStub$11 outer, String discussionId) {
        this.outer = outer;
        this.discussionId = discussionId;
    }

    @Override
    public void run() {
        Discussion discussion = new Discussion(discussionId, outer.name, outer.stub.mCurrentUserId, true, outer.userIds);
        try {
            outer.callback.onComplete(new RemoteModelWrap(discussion));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
