/*
 * Wraps the fetched Discussion in a RemoteModelWrap and passes it to the adapter's callback from
 * the callback handler. The wrap is created inside run, when the handler executes the task.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.RemoteModelWrap;

class DiscussionSuccessTask implements Runnable {
    final DiscussionCallbackAdapter owner;
    final Discussion discussion;

    DiscussionSuccessTask(DiscussionCallbackAdapter o, Discussion discussion) {
        this.owner = o;
        this.discussion = discussion;
    }

    @Override
    public void run() {
        RemoteModelWrap wrap = new RemoteModelWrap(discussion);
        try {
            owner.callback.onComplete(wrap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
