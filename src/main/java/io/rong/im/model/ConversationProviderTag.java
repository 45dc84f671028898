package io.rong.im.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标签注解，用来标记会话模板
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConversationProviderTag {
    /**
     * 会话类型，默认为 private
     *
     * @return 会话类型
     */
    String conversationType() default "private";

    /**
     * 是否水平居中，默认否
     *
     * @return 是否水平居中
     */
    boolean centerInHorizontal() default false;

    /**
     * 头像位置，默认为 1
     *
     * @return 位置
     */
    int portraitPosition() default 1;



}
