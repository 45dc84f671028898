/*
 * Turns incoming chat messages into system push notifications, holding back a message whose sender
 * title cannot be resolved yet. onReceiveMessageFromApp summarizes the content through the
 * provider registered for its content class. It then either hands a PushNotificationMessage to
 * PushNotificationManager at once or parks the message in messageMap under its conversation key.
 * The two EventBus handlers run only after init registers the singleton; they later look up parked
 * messages by id and conversation type, post them with a resolved title and remove them.
 * onRemoveNotification drops every parked message along with the push manager's cache.
 */
package io.rong.im.common;

import android.content.Context;
import android.text.Spannable;

import de.greenrobot.event.EventBus;

import io.rong.common.LLog;
import rong.im.model.ConversationKey;
import io.rong.im.model.Event;
import io.rong.im.provider.message.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.notification.PushNotificationManager;
import io.rong.notification.PushNotificationMessage;

import java.util.concurrent.ConcurrentHashMap;

public class IMNotificationManager {
    private static IMNotificationManager sInstance = new IMNotificationManager();
    /**
     * Holds parked messages keyed by ConversationKey.getKey(), at most one per target and
     * conversation type; a later message for the same key replaces the earlier one, so only the
     * newest is posted once the title resolves.
     */
    ConcurrentHashMap<String, Message> messageMap = new ConcurrentHashMap<>();
    Context mContext;

    private IMNotificationManager() {
    }

    public static IMNotificationManager getInstance() {
        if (sInstance == null) {
            sInstance = new IMNotificationManager();
        }

        return sInstance;
    }

    /**
     * mContext must be set before a NotificationUserInfoEvent arrives, since that handler reads
     * the application label from it. The isRegistered check means repeated init calls do not repeat the
     * register call.
     */
    public void init(Context context) {
        mContext = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * When init is true the summary is posted at once, with the target id as title and true as the
     * second onReceiveMessage argument; otherwise only PRIVATE and SYSTEM messages are handled,
     * and any other type produces nothing.
     */
    public void onReceiveMessageFromApp(Message message, boolean init) {

        Conversation.ConversationType conversationType = message.getConversationType();
        // Content classes with no registered provider are dropped silently, before anything is
        // logged.
        IContainerItemProvider.MessageProvider messageProvider = ProviderFactory.getInstance().getMessageProvider(message.getContent().getClass());
        if (messageProvider == null) {
            return;
        }
        Spannable spannable = messageProvider.getContentSummary(message.getContent());

        ConversationKey key = ConversationKey.obtain(message.getTargetId(), message.getConversationType());
        LLog.i(this, "onReceiveMessageFromApp", "start");
        if (spannable == null) {
            LLog.i(this, "onReceiveMessageFromApp", "Content is null. Return directly.");
        } else if (init) {
            PushNotificationMessage pushNotificationMessage;
            pushNotificationMessage = PushNotificationMessage.obtain((spannable.toString()), message.getConversationType(), message.getTargetId(), message.getTargetId());
            PushNotificationManager.getInstance().onReceiveMessage(pushNotificationMessage, true);

        } else if (conversationType.equals(Conversation.ConversationType.PRIVATE) || conversationType.equals(Conversation.ConversationType.SYSTEM)) {
            UserInfo userInfo = message.getContent().getUserInfo();
            // The sender info carried in the content is preferred; the InfoManager cache is
            // consulted only when that info is missing or has no name.
            if (userInfo == null || userInfo.getName() == null) {
                userInfo = InfoManager.getInstance().getUserInfoFromCache(message.getTargetId());
            }

            String title;
            if (userInfo != null) {
                title = userInfo.getName();
            } else {
                title = message.getTargetId();
            }
            // Title is null when the cached user has no name, or when there is no user info and
            // the target id is null. For example, a PRIVATE message from "u1" whose cached
            // UserInfo lacks a name is parked under the key for ("u1", PRIVATE) until a UserInfo
            // for "u1" is posted.
            if (title != null) {
                PushNotificationMessage pushNotificationMessage = PushNotificationMessage.obtain(spannable.toString(), message.getConversationType(), message.getTargetId(), title);
                PushNotificationManager.getInstance().onReceiveMessage(pushNotificationMessage, false);
            } else {
                messageMap.put(key.getKey(), message);
            }
        }

    }

    public void onRemoveNotification() {
        messageMap.clear();
        PushNotificationManager.getInstance().onRemoveNotificationMsgFromCache();
    }

    /**
     * EventBus calls this on the main thread when a UserInfo is posted. It checks the PRIVATE and
     * SYSTEM keys for that user id and posts any parked message with the user's name as title, or
     * the user id if the name is still null. It then removes the entry, so each parked message is
     * posted once.
     */
    public void onEventMainThread(UserInfo userInfo) {
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM};
        for (int i = 0; i < conversationTypes.length; i++) {
            Conversation.ConversationType conversationType = conversationTypes[i];
            ConversationKey key = ConversationKey.obtain(userInfo.getUserId(), conversationType);
            if (messageMap.containsKey(key.getKey())) {
                Message message = messageMap.get(key.getKey());
                IContainerItemProvider.MessageProvider provider = ProviderFactory.getInstance().getMessageProvider(message.getContent().getClass());
                Spannable content = provider.getContentSummary(message.getContent());
                PushNotificationMessage pushNotificationMessage;
                if (userInfo.getName() == null) {
                    pushNotificationMessage = PushNotificationMessage.obtain(content.toString(), conversationType, userInfo.getUserId(), userInfo.getUserId());
                } else {
                    pushNotificationMessage = PushNotificationMessage.obtain(content.toString(), conversationType, userInfo.getUserId(), userInfo.getName());
                }
                PushNotificationManager.getInstance().onReceiveMessage(pushNotificationMessage, false);
                messageMap.remove(key.getKey());

            }

        }
    }

    /**
     * Drains parked messages in the same way for the event's key across PRIVATE, CUSTOMER_SERVICE,
     * CHATROOM and SYSTEM, but the title here is the application label read from mContext.
     */
    public void onEventMainThread(Event.NotificationUserInfoEvent event) {
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.CUSTOMER_SERVICE
            , Conversation.ConversationType.CHATROOM, Conversation.ConversationType.SYSTEM};
        for (int i = 0; i < conversationTypes.length; i++) {
            Conversation.ConversationType conversationType = conversationTypes[i];
            ConversationKey key = ConversationKey.obtain(event.getKey(), conversationType);
            if (messageMap.containsKey(key.getKey())) {
                Message message = messageMap.get(key.getKey());
                IContainerItemProvider.MessageProvider provider = ProviderFactory.getInstance().getMessageProvider(message.getContent().getClass());
                Spannable content = provider.getContentSummary(message.getContent());
                String label = (String) mContext.getPackageManager().getApplicationLabel(mContext.getApplicationInfo());
                PushNotificationMessage pushNotificationMessage = PushNotificationMessage.obtain(content.toString(), conversationType, event.getKey(), label);
                PushNotificationManager.getInstance().onReceiveMessage(pushNotificationMessage, false);
                messageMap.remove(key.getKey());

            }
        }

    }
}
