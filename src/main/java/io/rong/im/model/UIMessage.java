/*
 * Wraps an IM Message for display, adding parsed sender info, a progress value and a cached styled
 * text. obtain copies the message's fields, then parseInfoFromExtra reads sender info from the
 * content's JSON extra. For image content it also overwrites that extra with a display size from
 * measureLayout, which relies on bounds that initMinMax loads once. The three text methods share
 * one cached Spannable, so whichever fills it first decides what later calls return. getMessage
 * converts back to a plain Message.
 */
package io.rong.im.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

import com.valvirel.genius.R;

import io.rong.im.common.LinkTextMessageContent;
import io.rong.im.utils.AndroidEmoji;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UIMessage extends Message {
    /**
     * Detects an HTML anchor, so that getLinkTextMessageContent renders such text through
     * Html.fromHtml instead of building its own link span.
     */
    Pattern mHrefPattern = Pattern.compile("<a\\s+href");
    private Spannable textMessageContent;
    private UserInfo mUserInfo;
    private int mProgress;

    /**
     * Pixel bounds shared by all instances. They stay 0, and mDefaultWH stays null, until
     * initMinMax runs, so it must be called before any image message goes through obtain.
     */
    private static int mMinHeight;
    private static int mMaxHeight;
    private static int mMinWidth;
    private static int mMaxWidth;
    private static String mDefaultWH;

    public static void initMinMax(Context context) {
        Resources r = context.getResources();
        mMinHeight = r.getDimensionPixelSize(R.dimen.image_min_height);
        mMaxHeight = r.getDimensionPixelSize(R.dimen.image_max_height);
        mMinWidth = r.getDimensionPixelSize(R.dimen.image_min_width);
        mMaxWidth = r.getDimensionPixelSize(R.dimen.image_max_width);
        // Fallback size used when the image bounds cannot be read, in the same JSON shape that
        // measureLayout builds.
        mDefaultWH = "{\"width\":" + mMinWidth + ",\"height\":" + mMinHeight + "}";
    }

    public static UIMessage obtain(Message message) {
        UIMessage msg = new UIMessage();
        msg.setConversationType(message.getConversationType());
        msg.setTargetId(message.getTargetId());
        msg.setMessageId(message.getMessageId());
        msg.setObjectName(message.getObjectName());
        msg.setContent(message.getContent());
        msg.setSentStatus(message.getSentStatus());
        msg.setSenderUserId(message.getSenderUserId());
        msg.setReceivedStatus(message.getReceivedStatus());
        msg.setMessageDirection(message.getMessageDirection());
        msg.setReceivedTime(message.getReceivedTime());
        msg.setSentTime(message.getSentTime());
        msg.setExtra(message.getExtra());

        // 解析出extra中的信息, 放入uimessage中去; 图片消息同时计算布局宽高
        parseInfoFromExtra(message.getContent(), msg);

        return msg;
    }

    /**
     * The extra is chosen by content type. Other content types leave extra null, so no sender info
     * is set.
     */
    private static void parseInfoFromExtra(MessageContent content, UIMessage msg) {
        String extra = null;
        if (content instanceof TextMessage) {
            extra = ((TextMessage) content).getExtra();
        }
        else if (content instanceof ImageMessage) {
            // The original extra is read before the measured size overwrites it below, so sender
            // info still comes from the incoming JSON rather than from the layout string.
            extra = ((ImageMessage) content).getExtra();
            ((ImageMessage) content).setExtra(measureLayout(((ImageMessage) content).getThumUri()));
        }
        else if (content instanceof VoiceMessage) {
            extra = ((VoiceMessage) content).getExtra();
        }
        if (!TextUtils.isEmpty(extra)) {
            setUserInfo(extra, msg);
        }
    }

    private static void setUserInfo(String extra, UIMessage msg) {
        try {
            // Expects {"genius_info":{"genius_hash":…,"avatar":…}}. A missing key or malformed
            // JSON throws JSONException, which is swallowed and leaves the user info unset. The
            // hash becomes the user id, and the name is empty.
            JSONObject object = new JSONObject(extra);
            object = object.getJSONObject("genius_info");
            String hashcode = object.getString("genius_hash");
            String avatarUrl = object.getString("avatar");
            if (!TextUtils.isEmpty(hashcode)) {
                UserInfo userInfo = new UserInfo(hashcode, "", Uri.parse(avatarUrl));
                msg.setUserInfo(userInfo);
            }
        }
        catch (JSONException ignored) {
        }
    }

    // 按最小/最大宽高缩放本地图片尺寸, 返回 JSON 形式的宽高; 非本地文件返回空串
    private static String measureLayout(Uri path) {
        String options = "";
        // Only file-scheme URIs are measured, so other schemes return the empty string.
        // inJustDecodeBounds reads the width and height without loading pixels.
        if ("file".equalsIgnoreCase(path.getScheme())) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path.getPath(), opt);
            int realW = opt.outWidth;
            int realH = opt.outHeight;
            if (realW == 0) {
                options = mDefaultWH;
            }
            else {
                // Width is clamped first and the height scaled to match; then height is clamped
                // and the width rescaled and bounded again. Example with min 100 and max 400 on
                // both axes: 800x200 becomes 400x100. 50x1000 becomes 100x2000, then 20x400, and
                // the width is raised back to 100, giving 100x400.
                if (realW < mMinWidth) {
                    realH = mMinWidth * realH / realW;
                    realW = mMinWidth;
                }
                else if (realW > mMaxWidth) {
                    // Keeps the height at least 1 for very wide images, because realH is used as a
                    // divisor in the height step below.
                    realH = Math.max(1, mMaxWidth * realH / realW);
                    realW = mMaxWidth;
                }
                if (realH < mMinHeight) {
                    realW = mMinHeight * realW / realH;
                    realH = mMinHeight;
                    if (realW > mMaxWidth) {
                        realW = mMaxWidth;
                    }
                }
                else if (realH > mMaxHeight) {
                    realW = mMaxHeight * realW / realH;
                    realH = mMaxHeight;
                    if (realW < mMinWidth) {
                        realW = mMinWidth;
                    }
                }
                options = "{\"width\":" + realW + ",\"height\":" + realH + "}";
            }
        }
        return options;
    }


    /**
     * Rebuilds a plain Message from the same fields. The cached text, user info and progress are
     * not carried over.
     */
    public Message getMessage() {
        Message message = new Message();
        message.setConversationType(this.getConversationType());
        message.setTargetId(this.getTargetId());
        message.setMessageId(this.getMessageId());
        message.setObjectName(this.getObjectName());
        message.setContent(this.getContent());
        message.setSentStatus(this.getSentStatus());
        message.setSenderUserId(this.getSenderUserId());
        message.setReceivedStatus(this.getReceivedStatus());
        message.setMessageDirection(this.getMessageDirection());
        message.setReceivedTime(this.getReceivedTime());
        message.setSentTime(this.getSentTime());
        message.setExtra(this.getExtra());
        return message;
    }

    public Spannable getTextMessageContent() {
        // Built lazily once. The cache is shared with getLinkTextMessageContent and
        // setTextAndConvMessage, so a value either of them stored is returned here unchanged.
        if (textMessageContent == null) {
            MessageContent content = getContent();
            if (content instanceof LinkTextMessageContent) {
                String tm = ((TextMessage) content).getContent();
                if (tm == null) tm = "";
                // Literal backslash-n sequences (two characters) become the platform line
                // separator, then the text is trimmed and emoji are applied to the span.
                Spannable eqString = new SpannableString(tm.replace("\\n", System.getProperty("line.separator")).trim());
                // Parse Android emoji
                AndroidEmoji.ensure(eqString);
                textMessageContent = eqString;
            }
            else if (content instanceof TextMessage) {
                String tm = ((TextMessage) content).getContent();
                if (tm == null) tm = "";
                Spannable eqString = new SpannableString(tm.replace("\\n", System.getProperty("line.separator")).trim());
                // Parse Android emoji
                AndroidEmoji.ensure(eqString);
                textMessageContent = eqString;
            }
        }
        // Non-text content never fills the cache, so this returns null for it.
        return textMessageContent;
    }

    public Spannable getLinkTextMessageContent() {
        if (textMessageContent == null && getContent() instanceof TextMessage) {
            Spannable eqString;
            String text = ((TextMessage) getContent()).getContent();
            // Text that contains an anchor tag, or no "http" at all, is rendered as HTML.
            // Otherwise one URLSpan is added by hand, starting at the first "http" only.
            int start = text.indexOf("http");
            if (mHrefPattern.matcher(text).find() || start == -1) {
                eqString = (Spannable) Html.fromHtml(text);
                AndroidEmoji.ensure(eqString);
            }
            else {
                // the link ends at the first Chinese character or space
                int i = start + 4;
                while (i < text.length()) {
                    if (isChineseOrWS(text.charAt(i))) {
                        break;
                    }
                    i++;
                }
                eqString = new SpannableString(text);
                URLSpan what = new URLSpan(text.substring(start, i));
                eqString.setSpan(what, start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Parse Android emoji
                AndroidEmoji.ensure(eqString);
            }
            textMessageContent = eqString;
        }
        return textMessageContent;
    }

    private boolean isChineseOrWS(char charAt) {
        // True for the space character (32), or for any char whose value falls in the checked
        // range.
        return charAt == 32 || (charAt >= 19968 && charAt <= 171941);
    }

    /**
     * Overwrites the shared text cache unconditionally, after the same newline replacement, trim
     * and emoji pass as getTextMessageContent. A null text throws on replace.
     */
    public void setTextAndConvMessage(String text) {
        Spannable eqString = new SpannableString(text.replace("\\n", System.getProperty("line.separator")).trim());
        // Parse Android emoji
        AndroidEmoji.ensure(eqString);
        textMessageContent = eqString;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * Filled by the static setUserInfo(String, UIMessage) when the extra carries sender info;
     * otherwise null unless a caller sets it.
     */
    public void setUserInfo(UserInfo info) {
        mUserInfo = info;
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setProgress(int progress) {
        mProgress = progress;
    }
}
