/*
 * Text message holding a first-item id plus loading and has-more flags, set at construction and
 * changed through setters. Its parcel form is only the base text message, so a copy made from a
 * Parcel starts with id 0 and both flags false.
 */
package rong.im.common;

import android.os.Parcel;

import io.rong.message.TextMessage;

public class FirstItemContent extends TextMessage {

    private boolean mIsLoading;
    private boolean mHasMore;
    private int mFisrtId;

    public final static Creator<FirstItemContent> CREATOR = new FirstItemContentCreator();

    public FirstItemContent(int id, boolean isLoading, boolean hasMore) {
        mIsLoading = isLoading;
        mHasMore = hasMore;
        mFisrtId = id;
    }

    public FirstItemContent(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void setFirstId(int id) {
        mFisrtId = id;
    }

    public int getFisrtId() {
        return mFisrtId;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }
}
