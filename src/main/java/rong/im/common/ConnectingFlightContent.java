/*
 * Text message listing the legs of a connecting flight with a total price. Legs go into a parcel
 * as a count followed by each leg's own parcel form, and the Parcel constructor reads them back in
 * that order after the base text fields; the price is not in the parcel.
 */
package rong.im.common;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.message.TextMessage;

import java.util.ArrayList;

import rong.im.common.extra.JsonFlightBase;

public class ConnectingFlightContent extends TextMessage {

    private Integer mPrice;
    private ArrayList<JsonFlightBase> mItems;

    public static final Creator<ConnectingFlightContent> CREATOR = new ConnectingFlightContentCreator();

    public ConnectingFlightContent(Integer price, ArrayList<JsonFlightBase> items) {
        mPrice = price;
        mItems = items;
    }

    public ConnectingFlightContent(Parcel in) {
        super(in);

        // Must come right after super(in), matching the count that writeToParcel() writes after
        // the base fields.
        int count = ParcelUtils.readIntFromParcel(in);
        mItems = new ArrayList<JsonFlightBase>();
        for (int i = 0; i < count; ++i) {
            mItems.add(JsonFlightBase.CREATOR.createFromParcel(in));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null list is written as zero legs.
        int count = (mItems != null) ? mItems.size() : 0;

        ParcelUtils.writeToParcel(dest, count);
        for (int i = 0; i < count; ++i) {
            JsonFlightBase item = mItems.get(i);
            item.writeToParcel(dest, flags);
        }
    }

    public int getItemCount() {
        int count = 0;
        if (mItems != null) {
            count = mItems.size();
            // Display is capped at four legs: six stored legs report 4, while getItemAt() still
            // reaches every stored leg.
            if (count > 4) count = 4;
        }
        return count;
    }

    public JsonFlightBase getItemAt(int pos) {
        return mItems.get(pos);
    }

    public int getPrice() {
        // A null price reads as 0.
        return (mPrice != null) ? mPrice : 0;
    }
}
