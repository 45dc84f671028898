/*
 * Generic card message, tagged RC:CardMsg, that adds a list of card items to a rich-content
 * message (title, location, image URI). Both public constructors copy the given items into the
 * card's own list, while the Parcel path restores only the base fields plus user info, so a
 * parcelled copy has no items. Subclasses fix the item type and read items by index and count.
 */
package rong.im.common;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;

import rong.im.common.extra.JsonCardItem;

@MessageTag(value = "RC:CardMsg", flag = 1)
public class CardMessageContent<T extends JsonCardItem> extends RichContentMessage {

    private ArrayList<T> mCardItems;

    public static final Creator<CardMessageContent> CREATOR = new CardContentCreator();

    protected CardMessageContent(Parcel in) {
        super(in);
        mCardItems = new ArrayList<>();

        // Read after super(in) because writeToParcel() writes the user info after the base fields.
        UserInfo userInfo = ParcelUtils.readFromParcel(in, UserInfo.class);
        setUserInfo(userInfo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public CardMessageContent(RichContentMessage rmsg, ArrayList<T> items) {
        // Uses fixed title, location and image strings whatever message is passed.
        super("Cards", "Cards", "test");
        mCardItems = new ArrayList<>();

        initCardList(items);
    }

    public CardMessageContent(String title, String location, String imageURI, ArrayList<T> items) {
        super(title, location, imageURI);
        mCardItems = new ArrayList<>();

        initCardList(items);
    }

    /**
     * Copies the references into this card's list, so later changes to the caller's list don't
     * show here; a null list throws.
     */
    private void initCardList(ArrayList<T> items) {
        mCardItems.clear();
        mCardItems.addAll(items);
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException.
     */
    public T getmCardItem(int pos) {
        return mCardItems.get(pos);
    }

    public int getCardCount() {
        return mCardItems.size();
    }
}
