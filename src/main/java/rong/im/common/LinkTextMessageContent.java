/*
 * Text message, tagged RC:LinkMsg, that pairs each URL span in its text with a display string. The
 * two lists are filled together by initItems() or addItem() and read by index. Only the base text
 * travels through a Parcel, so a copy made from one starts with no links.
 */
package rong.im.common;

import android.os.Parcel;
import android.text.style.URLSpan;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

import java.util.ArrayList;

@MessageTag(value = "RC:LinkMsg", flag = 1)
public class LinkTextMessageContent extends TextMessage {

    public static final Creator<LinkTextMessageContent> CREATOR = new Creator<LinkTextMessageContent>() {
        @Override
        public LinkTextMessageContent createFromParcel(Parcel in) {
            return new LinkTextMessageContent(in);
        }

        @Override
        public LinkTextMessageContent[] newArray(int size) {
            return new LinkTextMessageContent[size];
        }
    };

    private ArrayList<URLSpan> mItems;
    private ArrayList<String> mItemStrs;

    public LinkTextMessageContent(String content) {
        super(content);
        mItems = new ArrayList<URLSpan>();
        mItemStrs = new ArrayList<String>();
    }

    public LinkTextMessageContent(Parcel in) {
        super(in);
        mItems = new ArrayList<URLSpan>();
        mItemStrs = new ArrayList<String>();
    }

    /**
     * Replaces both lists; pass lists of equal length, since getItemStr() checks its index against
     * the span count only.
     */
    public void initItems(ArrayList<URLSpan> items, ArrayList<String> itemsStr) {
        mItems.clear();
        mItems.addAll(items);

        mItemStrs.clear();
        mItemStrs.addAll(itemsStr);
    }

    public void addItem(URLSpan item, String itemStr) {
        mItems.add(item);
        mItemStrs.add(itemStr);
    }

    public int getItemCount() {
        return mItems.size();
    }

    public URLSpan getItem(int idx) {
        // An index past the end gives null rather than throwing; a negative index still throws.
        return (idx < getItemCount()) ? mItems.get(idx) : null;
    }

    public String getItemStr(int idx) {
        // Bounded by the span count, so an index past the end returns an empty string.
        return (idx < getItemCount()) ? mItemStrs.get(idx) : "";
    }
}
