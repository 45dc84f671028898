package io.rong.im.model;

import io.rong.imlib.model.Message;

/**
 * 消息发送监听的接口,可以实现发送消息过程中的一些监听.
 */
public interface OnSendMessageListener {

    /**
     * 监听消息发送前的过程.
     *
     * @param message  被添加监听器的消息.
     * @return 处理后的消息.
     */
    Message onSend(Message message);

    /**
     * 监听消息发送后的状态 : 是否成功或者出错.
     *
     * @param message   被添加监听器的消息.
     * @param errorCode 发送的错误状态码.
     * @return 是否已处理此消息.
     */
    boolean onSent(Message message, SentMessageErrorCode errorCode);
}
