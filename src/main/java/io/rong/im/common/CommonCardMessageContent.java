/*
 * Text-message subtype carrying a card's width, height and list of JsonCardElement entries, all
 * set once at construction and read through getters.
 */
package io.rong.im.common;

import android.os.Parcelable;

import io.rong.im.common.extra.JsonCardElement;
import io.rong.message.TextMessage;

import java.util.ArrayList;

public class CommonCardMessageContent extends TextMessage {

    /**
     * Instance field created per message with this message as owner, unlike the static CREATOR
     * fields of the card message types.
     */
    public final Parcelable.Creator<CommonCardMessageContent> CREATOR = new CommonCardMessageContentCreator(this);

    private ArrayList<JsonCardElement> mInfos;
    private int mCardHeight;
    private int mCardWidth;

    public CommonCardMessageContent(int width, int height, ArrayList<JsonCardElement> infos) {
        mCardWidth = width;
        mCardHeight = height;
        // Stored by reference, so later changes the caller makes to the list show through
        // getInfos.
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
