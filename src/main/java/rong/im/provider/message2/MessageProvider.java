package rong.im.provider.message2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.greenrobot.eventbus.EventBus;

import rong.im.RongConnectionManager;
import rong.im.model.MessageEvents;

/**
 *
 * Base class with interface that defines sendMessage method.
 * Its subclass should cooperate with {@link #fragment} and {@link #conversation}.
 */
public abstract class MessageProvider {

    /**
     * Must be set through setConversation before sending; otherwise sends are dropped or only
     * reported.
     */
    Conversation conversation;
    Fragment fragment;
    Context context;

    public MessageProvider(Context context){
        this.context = context;
    }

    public final void setConversation(Conversation con){
        this.conversation = con;
    }

    /**
     * Static, so the one-per-second limit is shared by every provider instance, not kept per chat.
     */
    private static long lastSendTime = 0;

    /**
     * Sends at most one message per second.
     * @return false if a message was already sent within the current second, true otherwise.
     */
    public final boolean sendMessageThrottled(MessageContent content) {
        // Whole wall-clock seconds, so sends at 12.9 s and 13.1 s both pass although only 200 ms
        // apart.
        long currentTime = System.currentTimeMillis() / 1000;
        if (currentTime == lastSendTime) {
            return false;
        } else {
            lastSendTime = currentTime;
            sendMessage(content, new SentStatusCallback(this));
            return true;
        }
    }

    /**
     * 提供的统一的发送消息操作
     */
    public final void sendMessage(MessageContent content, RongIMClient.ResultCallback<Message> callback){
        // Null content is ignored without any callback or event.
        if(content != null) {
            // A message is built only when the target id is non-empty and the type is set.
            if(conversation != null && !TextUtils.isEmpty(conversation.getTargetId())
                    && conversation.getConversationType() != null){
                Message message = Message.obtain(conversation.getTargetId(), conversation.getConversationType(), content);
                RongConnectionManager.getInstance().sendMessage(message, callback);
            }else if(fragment != null && context != null) {
                EventBus.getDefault().post(new MessageEvents.ErrorNotice());
            }
        }
    }
}
