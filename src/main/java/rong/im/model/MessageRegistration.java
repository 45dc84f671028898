package rong.im.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 对消息类型进行配置。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)

public @interface MessageRegistration {

    /**
     * 对应的 MessageContent.class。
     *
     * @return Class of MessageContent.
     */
    Class<? extends MessageContent> contentClass();

    /**
     * 是否提示通知，默认 true。
     */
    boolean showNotification() default true;

    /**
     * 是否计入未读消息数，默认 false。
     */
    boolean countUnread() default false;

    /**
     * 是否存入数据库，默认 true。
     */
    boolean saveToDatabase() default true;

    /**
     * 是否置顶，默认 false。
     */
    boolean isSticky() default false;

    /**
     * 是否显示在历史消息中，默认 true。
     */
    boolean showInHistory() default true;
}
