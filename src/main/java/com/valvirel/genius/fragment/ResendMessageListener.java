/*
 * Resends a message when its failure view is tapped, with at most one resend in flight per view.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import com.valvirel.genius.fragment.adapter.MessageListAdapter;

import io.rong.im.RcIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

final class ResendMessageListener implements MessageListAdapter.MessageClickListener {
    final MessageListFragment fragment;

    ResendMessageListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Message message, View view) {
        // The view tag is the gate: with no tag yet this is the first tap, so the tag becomes
        // false and the resend goes ahead; a false tag blocks taps until the send callback sets it
        // back to true.
        Object resend = view.getTag();
        boolean canResend;
        if (resend != null) {
            canResend = (boolean) resend;
        } else {
            view.setTag(false);
            canResend = true;
        }
        if (canResend) {
            MessageContent messageContent = message.getContent();
            // A new message is built from the old target, type and content; the failed copy is
            // then deleted locally and removed from the adapter before the send.
            Message newMessage = Message.obtain(message.getTargetId(), message.getConversationType(), messageContent);
            RcIM.getInstance().deleteMessages(new int[]{message.getMessageId()});
            fragment.adapter.removeAt(fragment.adapter.indexOf(message));
            fragment.adapter.notifyDataSetChanged();
            if (messageContent instanceof ImageMessage) {
                ImageMessage imageMessage = (ImageMessage) messageContent;
                // An image is rebuilt from its local URI, passed as both arguments, so the file is
                // uploaded again.
                newMessage.setContent(ImageMessage.obtain(imageMessage.getLocalUri(), imageMessage.getLocalUri()));
                RcIM.getInstance().sendImageMessage(newMessage, null, null, new ResendImageCallback(this, view));
            } else {
                RcIM.getInstance().sendMessage(newMessage, null, null, new ResendMessageCallback(this, view));
            }
        }
    }
}
