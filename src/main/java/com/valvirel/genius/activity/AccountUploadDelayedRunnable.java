/*
 * Shows the result of a successful avatar change on the account activity: a success toast, the new
 * image URL loaded into the avatar view, and a ready-state event posted on the default EventBus
 * for its subscribers.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.MessageEvents;
import rong.im.provider.holder.BaseViewHolder;

final class AccountUploadDelayedRunnable implements Runnable {
    final AccountUploadSuccessCallback owner;

    AccountUploadDelayedRunnable(AccountUploadSuccessCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reaches the activity through the success callback, the upload callback and the upload
        // task in turn.
        Toast.makeText(this.owner.owner.owner.activity, R.string.upload_success, Toast.LENGTH_SHORT).show();
        BaseViewHolder.loadImageOptionsE(this.owner.fileName, this.owner.owner.owner.activity.avatarView);
        EventBus.getDefault().post(new MessageEvents.ReadyState());
    }
}
