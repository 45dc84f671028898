/*
 * Text message content whose text is the non-link part of a parsed HTML message. It also holds two
 * parallel lists: each link's URLSpan and its visible text, stored at the same index.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.style.URLSpan;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

import java.util.ArrayList;

/**
 * 带有链接的文本格式
 *
 */
@MessageTag(flag = 1, value = "RC:LinkMsg")
public class LinkTextMessageContent extends TextMessage {
    /**
     * Kept the same length as mItemStrs by initItems and addItem; getItemStr checks bounds with
     * this list's size.
     */
    private ArrayList<URLSpan> mItems = new ArrayList<URLSpan>(); // href值
    private ArrayList<String> mItemStrs = new ArrayList<String>(); // 链接地址名称

    public LinkTextMessageContent(Parcel in) {
        super(in);
    }

    public LinkTextMessageContent(String title) {
        super(title);
    }

    /**
     * Replaces both lists; callers must pass lists of equal length for the indexes to line up.
     */
    public void initItems(ArrayList<URLSpan> hrefs, ArrayList<String> strings) {
        mItems.clear();
        mItems.addAll(hrefs);

        mItemStrs.clear();
        mItemStrs.addAll(strings);
    }

    public void addItem(URLSpan href, String hrefString) {
        mItems.add(href);
        mItemStrs.add(hrefString);
    }

    public int getItemCount() {
        return mItems.size();
    }

    /**
     * An index at or past the count gives null; a negative index makes ArrayList throw.
     */
    public URLSpan getItem(int index) {
        return index < getItemCount() ? mItems.get(index) : null;
    }

    public String getItemStr(int index) {
        return index < getItemCount() ? mItemStrs.get(index) : "";
    }

    public static final Parcelable.Creator<LinkTextMessageContent> CREATOR = new Parcelable.Creator<LinkTextMessageContent>() {
        @Override
        public LinkTextMessageContent[] newArray(int size) {
            return new LinkTextMessageContent[size];
        }

        @Override
        public LinkTextMessageContent createFromParcel(Parcel source) {
            return new LinkTextMessageContent(source);
        }
    };
}
