/*
 * RUNTIME retention makes the tag readable by reflection while the app runs, and @Inherited lets a
 * subclass of an annotated provider class carry the same tag.
 */
package io.rong.im.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import io.rong.imlib.model.MessageContent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 消息展示模板的标注: 对应的消息内容类型和展示方式.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ProviderTag {
    /**
     * Has no default, so every use must name the content class.
     */
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    boolean hide() default false;

    boolean showProgress() default true;

    boolean showWarning() default true;
}
