/*
 * Text message that holds a card's width, height and list of elements for display; the constructor
 * keeps the passed list itself rather than a copy.
 */
package rong.im.common;

import io.rong.message.TextMessage;

import java.util.ArrayList;

import rong.im.common.extra.JsonCardElement;

public class CommonCardMessageContent extends TextMessage {
    /**
     * An instance field, built for each message with that message passed to
     * CommonCardContentCreator.
     */
    public final Creator<CommonCardMessageContent> CREATOR = new CommonCardContentCreator(this);
    private ArrayList<JsonCardElement> mInfos;
    private int mCardWidth;
    private int mCardHeight;

    public CommonCardMessageContent(int cardWidth, int cardHeight, ArrayList<JsonCardElement> infos) {
        mCardWidth = cardWidth;
        mCardHeight = cardHeight;
        mInfos = infos;
    }

    public ArrayList<JsonCardElement> getInfos() {
        return mInfos;
    }

    public int getCardHeight() {
        return mCardHeight;
    }

    public int getCardWidth() {
        return mCardWidth;
    }
}
