/*
 * Text message for a courier card: the card's name becomes the message text, and its delivery and
 * phone number are copied into public fields.
 */
package io.rong.im.common;

import android.annotation.SuppressLint;

import io.rong.im.common.extra.JsonCourierCard;
import io.rong.message.TextMessage;

@SuppressLint("ParcelCreator")
public class CourierMessageContent extends TextMessage {

    public String mDelivery;
    public String mPhoneNo;

    public CourierMessageContent(JsonCourierCard cardData) {
        super(cardData.Name);
        mDelivery = cardData.Delivery;
        mPhoneNo = cardData.PhoneNo;
    }
}
