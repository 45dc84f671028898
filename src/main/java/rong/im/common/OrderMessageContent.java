/*
 * Order card built from a JsonOrderCard: its items become the card items with empty title,
 * location and image URI, and a missing total or amount becomes 0 rather than failing on unboxing.
 */
package rong.im.common;

import android.annotation.SuppressLint;

import rong.im.common.extra.JsonOrderCard;
import rong.im.common.extra.JsonOrderItem;

@SuppressLint("ParcelCreator")
public class OrderMessageContent extends CardMessageContent<JsonOrderItem> {

    public int mTotalPrice;
    public int mAmount;

    public OrderMessageContent(JsonOrderCard jsonOrderCard) {
        super("", "", "", jsonOrderCard.Items);

        if (jsonOrderCard.Total != null) {
            mTotalPrice = jsonOrderCard.Total;
        } else {
            mTotalPrice = 0;
        }
        if (jsonOrderCard.Amount != null) {
            mAmount = jsonOrderCard.Amount;
        } else {
            mAmount = 0;
        }
    }
}
