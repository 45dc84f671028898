/*
 * Text-message subtype for a connecting-flight card holding an optional price and a list of
 * JsonFlightBase legs. The list is parcelled as a count followed by each item and read back in
 * that order. The price is not written to the parcel, so getPrice on an unparcelled instance
 * returns 0.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.im.common.extra.JsonFlightBase;
import io.rong.message.TextMessage;

import java.util.ArrayList;

public class ConnectingFlightContent extends TextMessage {

    private Integer mPrice;
    private ArrayList<JsonFlightBase> mItems;

    public ConnectingFlightContent(Integer price, ArrayList<JsonFlightBase> items) {
        mPrice = price;
        mItems = items;
    }

    public ConnectingFlightContent(Parcel parcel) {
        super(parcel);
        // Count first, then exactly that many items: the layout writeToParcel produces.
        int count = ParcelUtils.readIntFromParcel(parcel);
        mItems = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mItems.add(JsonFlightBase.CREATOR.createFromParcel(parcel));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as count 0, so reading it back gives an empty list rather than
        // null.
        int count = mItems != null ? mItems.size() : 0;
        ParcelUtils.writeToParcel(dest, count);
        for (int i = 0; i < count; i++) {
            mItems.get(i).writeToParcel(dest, flags);
        }
    }

    public final static Parcelable.Creator<ConnectingFlightContent> CREATOR =
            new ConnectingFlightContentCreator();

    public int getItemCount() {
        // Capped at four: 6 items give 4, 3 give 3, and a null list gives 0.
        return mItems != null ? (mItems.size() > 4 ? 4 : mItems.size()) : 0;
    }

    public JsonFlightBase getItemAt(int index) {
        return mItems.get(index);
    }

    public int getPrice() {
        // A null price reads as 0.
        return mPrice != null ? mPrice.intValue() : 0;
    }
}
