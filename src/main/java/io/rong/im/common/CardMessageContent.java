/*
 * Base for card-style rich messages tagged RC:CardMsg: it holds a typed list of card items next to
 * the title, description and image URL kept by RichContentMessage. Items are copied in at
 * construction and read back by index, with getCardCount as the bound. Parcelling goes through
 * CardMessageContentCreator and the Parcel constructor, so an unparcelled instance starts with an
 * empty item list.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.im.common.extra.JsonCardItem;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;

/**
 * 消息内容基类
 */
@MessageTag(value = "RC:CardMsg", flag = 1)
public class CardMessageContent<T extends JsonCardItem> extends RichContentMessage {
    /**
     * Shared creator that rebuilds instances through the Parcel constructor; a subclass that
     * declares its own static CREATOR hides this one.
     */
    public final static Parcelable.Creator<CardMessageContent> CREATOR =
            new CardMessageContentCreator();

    /**
     * Initialised here so the list exists on every construction path, including the Parcel one
     * that never fills it.
     */
    private ArrayList<T> mCardItems = new ArrayList<>();

    /**
     * Reads the parent's fields first and then the sender UserInfo, in writeToParcel's order. The
     * card items are not parcelled.
     */
    protected CardMessageContent(Parcel in) {
        super(in);
        UserInfo info = ParcelUtils.readFromParcel(in, UserInfo.class);
        setUserInfo(info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public CardMessageContent(RichContentMessage richContentMessage, ArrayList<T> list) {
        // Title and description are fixed to "Cards" on this path instead of being taken from the
        // arguments.
        super("Cards", "Cards", "test");
        initCardList(list);
    }

    private void initCardList(ArrayList<T> list) {
        // Clearing and then adding copies the caller's elements into this message's own list, so
        // later changes to the caller's list do not show here; a null list makes addAll throw.
        mCardItems.clear();
        mCardItems.addAll(list);
    }

    public CardMessageContent(String title, String description, String imageURL, ArrayList<T> list) {
        super(title, description, imageURL);
        initCardList(list);
    }

    public T getmCardItem(int index) {
        // Valid indexes run from 0 to getCardCount() - 1; any other index throws
        // IndexOutOfBoundsException.
        return mCardItems.get(index);
    }

    public int getCardCount() {
        return mCardItems.size();
    }
}
