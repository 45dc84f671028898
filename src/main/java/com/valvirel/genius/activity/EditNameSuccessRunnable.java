/*
 * Completes a successful nickname edit on the UI thread. It records how long the edit screen was
 * in use, stores the new name in UserSession, returns RESULT_OK and closes the screen.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.os.SystemClock;

import com.valvirel.genius.hash.UmengEvents;
import com.valvirel.genius.hash.UserSession;

final class EditNameSuccessRunnable
        implements Runnable
{
    final EditNameResponseListener parent;

    EditNameSuccessRunnable(EditNameResponseListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        // A resumeTime of zero or less skips the timing event; otherwise the milliseconds elapsed
        // since resume are cast to int.
        if (((EditNameActivity)this.parent.activity).resumeTime > 0L) {
            UmengEvents.trackDuration(this.parent.activity.getBaseContext(), (int)(SystemClock.elapsedRealtime() - ((EditNameActivity)this.parent.activity).resumeTime), "编辑昵称");
        }
        // Stores the submitted name rather than anything from the server reply.
        UserSession.setUsername(this.parent.name);
        this.parent.activity.setResult(Activity.RESULT_OK);
        this.parent.activity.finish();
    }
}
