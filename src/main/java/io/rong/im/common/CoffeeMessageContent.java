/*
 * Coffee order card message tagged CoffeeCard: it maps a JsonCoffeeCard's info, provider, logo and
 * order items onto the card base, then copies total, delivery, rating and amount into public
 * fields.
 */
package io.rong.im.common;

import android.annotation.SuppressLint;

import io.rong.im.common.extra.JsonCoffeeCard;
import io.rong.im.common.extra.JsonOrderItem;
import io.rong.imlib.MessageTag;

@MessageTag(value = "CoffeeCard")
@SuppressLint("ParcelCreator")
public class CoffeeMessageContent extends CardMessageContent<JsonOrderItem> {

    public int mTotalPrice;
    public String mDelivery;
    public float mRating;
    public int mAmount;

    public CoffeeMessageContent(JsonCoffeeCard cardData) {
        super(cardData.Info, cardData.Provider, cardData.ProviderLogo, cardData.Items);
        // Total, Rating and Amount are unboxed only when present, so a missing value becomes 0
        // instead of failing on unboxing.
        if (cardData.Total != null) {
            mTotalPrice = cardData.Total;
        }
        else {
            mTotalPrice = 0;
        }
        // Copied as is, so it can be null when the card has no delivery text.
        mDelivery = cardData.Delivery;

        if (cardData.Rating != null) {
            mRating = cardData.Rating;
        } else {
            mRating = 0;
        }
        if (cardData.Amount != null) {
            mAmount = cardData.Amount;
        } else {
            mAmount = 0;
        }
    }
}
