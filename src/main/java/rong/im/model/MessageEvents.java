/*
 * Groups small value holders that carry data for UI and conversation events, plus sets of integer
 * constants in Level and Status2. Each holder is filled by its constructor, a static factory or
 * package-level field access, and is read through getters. Apart from the list copy in
 * IntListHolder, none of them changes what it is given. ConversationState and ConversationCount
 * get their target id and type fields from the ConversationBase parent, and their constructors
 * fill those fields through its setters.
 */
package rong.im.model;

import android.widget.ImageView;

import com.valvirel.genius.R;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import rong.im.common.extra.JsonTaxiCard;

/**
 * 事件对象的集合。
 */
public final class MessageEvents {
    /**
     * Three ranked integer levels from LOW 1 to HIGH 3, so comparing two levels as ints orders
     * them.
     */
    public static final class Level {
        public static final int LOW = 1;
        public static final int MEDIUM = 2;
        public static final int HIGH = 3;
        private static final int[] VALUES = new int[]{LOW, MEDIUM, HIGH};

        protected Level() {

        }
    }

    /**
     * 会话出错的提示，携带提示文字的资源 ID。
     */
    public static final class ErrorNotice {
        /**
         * Starts as the conversation-error notice string resource; the field is public, so callers
         * may assign another string resource ID.
         */
        public int messageRes = R.string.rc_notice_input_conversation_error;
    }

    /**
     * 字符串的封装对象。
     */
    public static final class StringWrapper {
        private String value;

        private StringWrapper(String value) {
            this.value = value;
        }

        /**
         * The only way to build an instance, since the constructor is private; each call returns a
         * new wrapper, and a null value is stored as is.
         */
        public static StringWrapper of(String value) {
            return new StringWrapper(value);
        }
    }

    /**
     * 会话条件对象，包含 conversationType 和 targetId。
     */
    public static final class ConversationTarget {
        /**
         * Both fields are package-private and no constructor sets them, so only code in
         * rong.im.model can fill them; until then they are null.
         */
        Conversation.ConversationType conversationType;
        String targetId;

        public final Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public final String getTargetId() {
            return targetId;
        }
    }

    /**
     * Has no fields, so instances carry nothing beyond their type.
     */
    public static final class Marker2 {
    }

    /**
     * 状态值的封装对象。
     */
    public static final class Status2 {
        public static int UNSET = -1;
        public static int ZERO = 0;
        public static int ONE = 1;
        private int value;

        private Status2(int value) {
            this.value = value;
        }

        /**
         * Accepts any int, not only the three named codes above, and returns a new object on every
         * call.
         */
        public static Status2 of(int status) {
            return new Status2(status);
        }
    }

    /**
     * 文字与 ImageView 的封装对象。
     */
    public static final class TextAndImage {
        private String text;
        private ImageView imageView;

        /**
         * Stores both values as given; the ImageView is kept by reference.
         */
        public TextAndImage(String text, ImageView imageView) {
            this.text = text;
            this.imageView = imageView;
        }

        public final String getText() {
            return text;
        }

        public final ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * 消息和下标的封装对象。
     */
    public static final class MessageWithIndex {
        Message message;
        int index;

        /**
         * Keeps the message and an int together; only the message has a public getter.
         */
        public MessageWithIndex(Message message, int index) {
            this.message = message;
            this.index = index;
        }

        public final Message getMessage() {
            return message;
        }
    }

    public static final class SenderInfo {
        private String senderName;
        private String senderId;

        /**
         * Takes the name first and the id second, the reverse of the getter order below, so
         * swapped arguments would silently mix the two strings.
         */
        public SenderInfo(String senderName, String senderId) {
            this.senderName = senderName;
            this.senderId = senderId;
        }

        public final String getSenderId() {
            return senderId;
        }

        public final String getSenderName() {
            return senderName;
        }
    }

    public static final class EnabledHolder {
        private boolean enabled;

        /**
         * The flag is set once here and cannot change afterwards.
         */
        public EnabledHolder(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * 会话通知状态对象，包含 targetId、conversationType 和通知状态。
     */
    public static final class ConversationState extends ConversationBase {
        private Conversation.ConversationNotificationStatus notificationStatus;

        /**
         * Takes the target id before the type, unlike ConversationCount and ConversationId, which
         * take the type first; both values go through the ConversationBase setters.
         */
        public ConversationState(String targetId, Conversation.ConversationType conversationType, Conversation.ConversationNotificationStatus status) {
            this.setTargetId(targetId);
            this.setConversationType(conversationType);
            this.notificationStatus = status;
        }
    }

    /**
     * 消息内容的封装对象，附带 resend 和 notify 标记。
     */
    public static final class MessageContentWrapper {
        private boolean resend;
        private MessageContent content;
        private boolean notify;

        /**
         * Always sets resend to false; an instance made with the implicit public constructor
         * instead has null content and both flags false.
         */
        public static MessageContentWrapper create(MessageContent content, boolean notify) {
            MessageContentWrapper wrapper = new MessageContentWrapper();
            wrapper.resend = false;
            wrapper.content = content;
            wrapper.notify = notify;
            return wrapper;
        }
    }

    /**
     * 会话基本信息对象，包含 conversationType 和 targetId。
     *
     * @see Conversation
     */
    protected static class ConversationBase {
        /**
         * Shared parent of ConversationState and ConversationCount; its public setters are how
         * their constructors fill these inherited fields, and they accept null.
         */
        protected Conversation.ConversationType conversationType;
        protected String targetId;

        public void setConversationType(Conversation.ConversationType conversationType) {
            this.conversationType = conversationType;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }
    }

    /**
     * 会话计数封装对象，包含 conversationType、targetId 和一个计数。
     */
    public static final class ConversationCount extends ConversationBase {
        private int unreadCount;

        /**
         * Argument order is type, target id, count; the count is stored as given, with no range
         * check, so a negative value is kept.
         */
        public ConversationCount(Conversation.ConversationType conversationType, String targetId, int unreadCount) {
            this.setConversationType(conversationType);
            this.setTargetId(targetId);
            this.unreadCount = unreadCount;
        }
    }

    /**
     * Has no fields, like Marker2 and ReadyState, so only its type tells instances apart.
     */
    public static final class Placeholder {
    }

    public static final class MessageUpdate {
        /**
         * Both fields are package-private and have setters, so one instance can be filled in
         * separate steps and reused.
         */
        Message message;

        public final void setMessage(Message message) {
            this.message = message;
        }

        int index;

        public final void setIndex(int index) {
            this.index = index;
        }
    }

    public static final class TextHolder {
        private String text;

        public final String getText() {
            return text;
        }
    }

    public static final class ReadyState {
    }

    public static final class VisibilityFlag {
        /**
         * Defaults to false, whereas ToggleState, EnabledFlag and DefaultTrue start their flags at
         * true.
         */
        private boolean visible;

        public final boolean isVisible() {
            return visible;
        }
    }

    public static final class ToggleState {
        private boolean enabled = true;

        public final boolean isEnabled() {
            return enabled;
        }
    }

    public static final class Label {
        private String text;

        /**
         * Stores the text as given, null included.
         */
        public Label(String text) {
            this.text = text;
        }

        public final String getText() {
            return text;
        }
    }

    public static final class IndexHolder {
        private int index;

        /**
         * Stores any int, with no bounds check.
         */
        public IndexHolder(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }
    }

    /**
     * 消息发送状态的封装对象。
     */
    public static final class SentStatusInfo {
        int count;
        Message.SentStatus sentStatus;

        /**
         * Stores the count and sent status as given; both fields are package-private.
         */
        public SentStatusInfo(int count, Message.SentStatus sentStatus) {
            this.count = count;
            this.sentStatus = sentStatus;
        }
    }

    public static final class EnabledFlag {
        private boolean enabled = true;

        public final boolean isEnabled() {
            return enabled;
        }
    }

    public static final class TaxiCardHolder {
        private JsonTaxiCard taxiCard;

        /**
         * Holds the taxi card by reference.
         */
        public TaxiCardHolder(JsonTaxiCard taxiCard) {
            this.taxiCard = taxiCard;
        }

        public final JsonTaxiCard getTaxiCard() {
            return taxiCard;
        }
    }

    /**
     * 包含一个消息和对应的 ErrorCode。
     */
    public static final class SendFailure {
        Message message;
        RongIMClient.ErrorCode errorCode;

        /**
         * Pairs a message with the RongIMClient error code; both fields are package-private, so
         * only classes in this package can read them.
         */
        public SendFailure(Message message, RongIMClient.ErrorCode errorCode) {
            this.message = message;
            this.errorCode = errorCode;
        }
    }

    public static final class DefaultTrue {
        private boolean enabled = true;
    }

    /**
     * int 列表的封装对象；没有传入值时列表为 null。
     */
    public static final class IntListHolder {
        /**
         * Stays null when no values are passed, rather than becoming an empty list, so readers
         * must check for null.
         */
        List<Integer> values;

        public IntListHolder(int... values) {
            // An empty call or a null array both leave values null; otherwise each int is boxed
            // and appended in order, keeping duplicates, so new IntListHolder(3, 3, 5) yields [3,
            // 3, 5].
            if (values != null && values.length != 0) {
                this.values = new ArrayList<Integer>();
                for (int value : values) {
                    this.values.add(value);
                }
            }
        }

        /**
         * Returns the held list itself, so changes a caller makes to it show up in this holder.
         */
        public final List<Integer> getValues() {
            return values;
        }
    }

    /**
     * ImageView 与相关数据的封装对象。
     */
    public static final class ImageTarget {
        private int index;
        private String text;
        private String tag;
        private ImageView imageView;

        /**
         * Parameter order is imageView, index, text, tag, which differs from the field order.
         */
        public ImageTarget(ImageView imageView, int index, String text, String tag) {
            this.index = index;
            this.text = text;
            this.tag = tag;
            this.imageView = imageView;
        }

        public final int getIndex() {
            return index;
        }

        public final String getText() {
            return text;
        }

        public final ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * 包含 conversationType 和 targetId 的会话标识。
     */
    public static final class ConversationId {
        Conversation.ConversationType conversationType;
        String targetId;

        /**
         * Takes the type first, then the target id.
         */
        public ConversationId(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }
    }
}
