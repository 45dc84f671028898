/*
 * Decides whether an incoming message leads on to notification handling. notifyMessage first rules
 * out quiet hours, which are read from RongCommonManager's preferences. It then uses the
 * conversation's cached notification status, or fetches it through RongConnectionManager with a
 * NotificationStatusCallback when none is cached. A NOTIFY status in either path calls resetTimer.
 */
package rong.im.common;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Calendar;
import java.util.Timer;

import rong.im.RongConnectionManager;
import rong.im.model.ConversationKey2;

public class MessageNotifier {

    static boolean quietHoursChecked = false;
    static Timer timer = new Timer();


    /**
     * Returns the one instance, which InstanceHolder creates lazily the first time this is called.
     */
    public static MessageNotifier getInstance() {
        return MessageNotifier.InstanceHolder.instance;
    }


    public static void resetTimer() {
    }

    /**
     * RongCommonManager.getInstance must have run first, since the cached status is read through
     * peekInstance. Nothing happens during quiet hours or when RongConnectionManager has no
     * instance.
     */
    public final void notifyMessage(Context context, Message message, int totalUnreadMessages) {
        if (!isQuietHours(context) && RongConnectionManager.getInstance() != null) {
            final Message msg = message;
            ConversationKey2 key = ConversationKey2.fromTarget(message.getTargetId(), message.getConversationType());
            final Context applicationContext = context;
            final int unreadCount = totalUnreadMessages;
            Conversation.ConversationNotificationStatus status = RongCommonManager.peekInstance().getConversationStatus(key);
            if (null != status) {
                // A cached status is handled as NotificationStatusCallback handles a fetched one.
                if (Conversation.ConversationNotificationStatus.NOTIFY == status) {
                    resetTimer();
                }
            } else {
                RongConnectionManager.getInstance().getConversationNotificationStatus(message.getConversationType(), message.getTargetId(), new NotificationStatusCallback(this, applicationContext, msg, unreadCount));
            }
        }
    }

    /**
     * The start must be "H:M:S" with at least three numeric parts. Anything else, or a parse
     * failure, leaves the fields at -1, and the method returns false.
     */
    private static boolean isQuietHours(Context context) {
        String start = RongCommonManager.getQuietHoursStart(context);

        int hour = -1, minute = -1, seconds = -1;

        if (!TextUtils.isEmpty(start) && start.contains(":")) {
            String[] numbers = start.split(":");
            try {
                if (numbers.length >= 3) {
                    hour = Integer.parseInt(numbers[0]);
                    minute = Integer.parseInt(numbers[1]);
                    seconds = Integer.parseInt(numbers[2]);
                }
            } catch (NumberFormatException e) {
                LogUtils.logError(MessageNotifier.class, "getConversationNotificationStatus", "NumberFormatException");
                seconds = minute = hour = -1;
            }
        }

        boolean busy = false;

        // The window runs from today's start time for the stored number of minutes, and both ends
        // are exclusive. For example, start "12:30:00" with a span of 90 gives 12:30 to 14:00, so
        // 13:15 is quiet. A span of 0 makes the window empty.
        if (hour != -1 && minute != -1 && seconds != -1) {
            Calendar startTime = Calendar.getInstance();
            startTime.set(Calendar.HOUR_OF_DAY, hour);
            startTime.set(Calendar.MINUTE, minute);
            startTime.set(Calendar.SECOND, seconds);
            long quantizedSeconds = RongCommonManager.getQuietHoursSpan(context) * 60;
            // Integer division by 1000 drops the start's milliseconds before the span is added.
            long startTimeSeconds = startTime.getTimeInMillis() / 1000;

            long quantizedMills = 1000 * quantizedSeconds;
            Calendar endTime = Calendar.getInstance();
            endTime.setTimeInMillis(startTimeSeconds * 1000 + quantizedMills);

            Calendar now = Calendar.getInstance();

            busy = now.after(startTime) && now.before(endTime);
        }

        return busy;
    }

    private static final class InstanceHolder {


        private static final MessageNotifier instance = new MessageNotifier();


        private InstanceHolder() {
        }
    }
}
