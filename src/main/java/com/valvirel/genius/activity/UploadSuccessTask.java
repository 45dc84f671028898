/*
 * Runnable run after a successful avatar upload. It shows a success toast, displays the uploaded
 * image as a circle in the activity's avatar view, and posts an AvatarUpdateEvent on the default
 * EventBus for any subscribers.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

import io.rong.im.model.Event;
import io.rong.im.provider.holder.BaseViewHolder;

final class UploadSuccessTask implements Runnable {
    final ClearCacheResponseListener source;

    UploadSuccessTask(ClearCacheResponseListener clearCacheResponseListener) {
        this.source = clearCacheResponseListener;
    }

    @Override
    public final void run() {
        Toast.makeText(this.source.outer.owner.activity, R.string.upload_success, Toast.LENGTH_SHORT).show();
        BaseViewHolder.displayCircleImage(this.source.path, this.source.outer.owner.activity.avatarView);
        de.greenrobot.event.EventBus.getDefault().post(new Event.AvatarUpdateEvent());
    }
}
