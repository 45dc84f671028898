/*
 * Chat message type that carries a taxi order card. It wraps a JsonTaxiCard and exposes the card's
 * fields through getters that tolerate a missing card.
 */
package rong.im.common;

import android.annotation.SuppressLint;

import io.rong.message.TextMessage;

import rong.im.common.extra.JsonTaxiCard;

/**
 * Suppresses the lint warning about a Parcelable class that declares no CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class TaxiCardMessageContent extends TextMessage {

    private JsonTaxiCard mContent;

    public TaxiCardMessageContent(JsonTaxiCard content) {
        mContent = content;
    }

    /**
     * With no card, this returns 0 and the text getters below return an empty string. When a card
     * exists, each field's own value is returned as is, without this fallback.
     */
    public Float getRating() {
        return mContent != null ? mContent.Rating : Float.valueOf(0f);
    }

    public String getAvatar() {
        return mContent != null ? mContent.Avatar : "";
    }

    public String getCarBrand() {
        return mContent != null ? mContent.CarBrand : "";
    }

    public String getDriverName() {
        return mContent != null ? mContent.DriverName : "";
    }

    public String getDriverPhoneNo() {
        return mContent != null ? mContent.DriverPhoneNo : "";
    }

    public String getLicencePlate() {
        return mContent != null ? mContent.LicencePlate : "";
    }

    public String getNotifyContent() {
        return mContent != null ? mContent.NotifyContent : "";
    }

    public String getJumpUrl() {
        return mContent != null ? mContent.getJumpUrl() : "";
    }

    public String getOrigin() {
        return mContent != null ? mContent.Origin : "";
    }

    public String getDestination() {
        return mContent != null ? mContent.Destination : "";
    }

    /**
     * EstimatePrice is null-checked separately because String.valueOf would otherwise turn a null
     * value into the text "null".
     */
    public String getEstimate() {
        return mContent != null && mContent.EstimatePrice != null ?
                String.valueOf(mContent.EstimatePrice) : "";
    }

    public JsonTaxiCard getCardContent() {
        return mContent;
    }

    public String getOrderId() {
        return mContent != null ? mContent.OrderId : "";
    }

    public String getTaxiType() {
        return mContent != null ? mContent.TaxiType : "";
    }

    /**
     * Does nothing when there is no card, so getTaxiType still returns an empty string afterwards.
     */
    public void setTaxiType(String type) {
        if (mContent != null) {
            mContent.TaxiType = type;
        }
    }
}
