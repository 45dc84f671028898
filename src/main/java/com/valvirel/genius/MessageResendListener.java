/*
 * Resends a message when its resend control is tapped. The old message is deleted by id, and a new
 * message with the same target, type and content is sent. Images go through the image sender with
 * ImageSendCallback, and all other content goes through MessageSendCallback. Both callbacks
 * release the view's tag guard.
 */
package com.valvirel.genius;

import android.view.View;

import com.valvirel.genius.fragment.adapter.MessageListAdapter;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import rong.im.RongConnectionManager;

final class MessageResendListener implements
        MessageListAdapter.OnResendClickListener {

    final ConversationActivity activity;

    @Override
    public final void onResendClick(Message message, View view) {
        // the view's tag is false while a resend started from it is still pending
        boolean flag = true;
        Object obj = view.getTag();
        // First tap: the tag is null, flag stays true and the tag becomes false. A second tap
        // before a callback resets it finds false and does nothing.
        if (obj != null)
            flag = ((Boolean) obj).booleanValue();
        else
            view.setTag(Boolean.valueOf(false));
        if (flag) {
            obj = message.getContent();
            Message message1 = Message.obtain(
                    message.getTargetId(), message.getConversationType(),
                    ((MessageContent) (obj)));
            RongConnectionManager.getInstance().deleteMessages(
                    new int[] { message.getMessageId() });
            if (obj instanceof ImageMessage) {
                ImageMessage imagemessage = (ImageMessage) obj;
                // Image content is rebuilt with its local URI for both arguments, so the new
                // message points at the device copy of the image.
                message1.setContent(ImageMessage.obtain(
                        imagemessage.getLocalUri(), imagemessage.getLocalUri()));
                RongConnectionManager.getInstance().sendImageMessage(
                        message1,
                        ((io.rong.imlib.RongIMClient.SendImageMessageCallback) (new ImageSendCallback(
                                this, view))));
            } else {
                RongConnectionManager
                        .getInstance()
                        .sendMessage(
                                message1,
                                ((io.rong.imlib.RongIMClient.SendMessageCallback) (new MessageSendCallback(
                                        this, view))));
            }
        }
    }

    MessageResendListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
