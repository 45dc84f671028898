/*
 * Wraps an order card as a chat message: the card's items go to the shared card base with blank
 * text fields, and its total and amount are copied out.
 */
package io.rong.im.common;

import android.annotation.SuppressLint;

import io.rong.im.common.extra.JsonOrderCard;
import io.rong.im.common.extra.JsonOrderItem;

@SuppressLint("ParcelCreator")
public class OrderMessageContent extends CardMessageContent<JsonOrderItem> {
    public int mTotalPrice = 0;
    public int mAmount = 0;

    public OrderMessageContent(JsonOrderCard jsonOrderCard) {
        super("", "", "", jsonOrderCard.Items);
        // Total and Amount are nullable; an absent value leaves the field at 0 instead of unboxing
        // null.
        if (jsonOrderCard.Total != null) {
            mTotalPrice = jsonOrderCard.Total;
        }
        if (jsonOrderCard.Amount != null) {
            mAmount = jsonOrderCard.Amount;
        }
    }
}
