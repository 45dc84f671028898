/*
 * Text message for a courier card: the courier's name becomes the message text, and delivery info
 * and phone number sit in public fields.
 */
package rong.im.common;

import android.annotation.SuppressLint;

import io.rong.message.TextMessage;

import rong.im.common.extra.JsonCourierCard;

@SuppressLint("ParcelCreator")
public class CourierMessageContent extends TextMessage{

    public String mDelivery;
    public String mPhoneNo;

    public CourierMessageContent(JsonCourierCard jsonCourierCard) {
        super(jsonCourierCard.Name);
        mDelivery = jsonCourierCard.Delivery;
        mPhoneNo = jsonCourierCard.PhoneNo;
    }

}
