/*
 * Builds a coffee order card from a JsonCoffeeCard: its info, provider and provider logo become
 * the card's title, location and image URI, its items become the card items, and delivery, total,
 * rating and amount are kept in public fields.
 */
package rong.im.common;

import android.annotation.SuppressLint;

import io.rong.imlib.MessageTag;

import rong.im.common.extra.JsonCoffeeCard;
import rong.im.common.extra.JsonOrderItem;

@MessageTag("CoffeeCard")
@SuppressLint("ParcelCreator")
public class CoffeeMessageContent extends CardMessageContent<JsonOrderItem> {

    public int mTotalPrice;
    public String mDelivery;
    public float mRating;
    public int mAmount;

    public CoffeeMessageContent(JsonCoffeeCard jsonCoffeeCard) {
        super(jsonCoffeeCard.Info, jsonCoffeeCard.Provider, jsonCoffeeCard.ProviderLogo, jsonCoffeeCard.Items);

        // A missing total, rating or amount becomes 0 instead of failing on unboxing.
        if (jsonCoffeeCard.Total != null) {
            mTotalPrice = jsonCoffeeCard.Total;
        } else {
            mTotalPrice = 0;
        }
        mDelivery = jsonCoffeeCard.Delivery;

        if (jsonCoffeeCard.Rating != null) {
            mRating = jsonCoffeeCard.Rating;
        } else {
            mRating = 0;
        }
        if (jsonCoffeeCard.Amount != null) {
            mAmount = jsonCoffeeCard.Amount;
        } else {
            mAmount = 0;
        }
    }

}
