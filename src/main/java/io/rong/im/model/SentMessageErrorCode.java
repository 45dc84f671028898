/*
 * Constant order fixes each ordinal, so reordering changes ordinal() values.
 */
package io.rong.im.model;

/**
 * Why a message was not sent, as OnSendMessageListener.onSent receives it.
 */
public enum SentMessageErrorCode {
    UNKNOWN,
    NOT_IN_DISCUSSION,
    NOT_IN_GROUP,
    NOT_IN_CHATROOM,
    REJECTED_BY_BLACKLIST
}
