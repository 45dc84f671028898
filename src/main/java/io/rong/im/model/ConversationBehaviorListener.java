package io.rong.im.model;

import android.content.Context;
import android.view.View;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 会话界面中的事件监听
 */
public interface ConversationBehaviorListener {

    /**
     * 对用户头像点击事件
     *
     * @param context          上下文
     * @param conversationType 会话类型
     * @param userInfo         用户信息
     * @return true: 已处理
     */
    boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

    /**
     * 用户对头像长按事件
     *
     * @param context          上下文
     * @param conversationType 会话类型
     * @param userInfo         用户信息
     * @return true: 已处理
     */
    boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

    /**
     * 用户对消息点击事件
     *
     * @param context 上下文
     * @param view    被点击项
     * @param message 被点击的消息体
     * @return true: 已处理，false: 未处理
     */
    boolean onMessageClick(Context context, View view, Message message);

    /**
     * 用户对消息长按事件
     *
     * @param context 上下文
     * @param view    被长按项
     * @param message 被长按的消息体
     * @return true: 已处理，false: 未处理
     */
    boolean onMessageLongClick(Context context, View view, Message message);

    /**
     * 用户对消息中链接点击事件
     *
     * @param context Context
     * @param link    链接文本
     * @return true：已处理，false 未处理
     */
    boolean onMessageLinkClick(Context context, String link);
}
