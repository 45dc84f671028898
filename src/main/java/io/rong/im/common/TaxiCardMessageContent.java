/*
 * Taxi card message that keeps the parsed card and exposes its fields through getters, each
 * guarding against a missing card by returning an empty string or zero.
 */
package io.rong.im.common;

import android.annotation.SuppressLint;

import io.rong.im.common.extra.JsonTaxiCard;
import io.rong.message.TextMessage;

@SuppressLint("ParcelCreator")
public class TaxiCardMessageContent extends TextMessage {
    private JsonTaxiCard mContent;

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

    public String getEstimate() {
        // Both the card and EstimatePrice may be absent; only a present price is turned into its
        // String.valueOf text, anything else gives an empty string.
        return mContent != null && mContent.EstimatePrice != null ? String.valueOf(mContent.EstimatePrice) : "";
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
     * Writes into the shared card object, so the change shows through getCardContent; with no card
     * the call does nothing.
     */
    public void setTaxiType(String taxiType) {
        if (mContent != null) {
            mContent.TaxiType = taxiType;
        }
    }

    /**
     * The card is kept by reference, not copied; a null card makes every getter fall back to its
     * default.
     */
    public TaxiCardMessageContent(JsonTaxiCard card) {
        mContent = card;
    }
}
