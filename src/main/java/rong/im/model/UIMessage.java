/*
 * Turns SDK messages into a UI message that adds sender info, display text and, for local image
 * thumbnails, a bounded display size. loadSizes must run first so the static bounds and the
 * default size JSON are set. fromMessage then copies the message fields, sizes image thumbnails,
 * and reads the sender from the content's extra JSON. toMessage copies the same fields back, and
 * getSpannableText builds linkified text once and caches it until setText replaces it.
 */
package rong.im.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.valvirel.genius.R;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rong.im.common.LinkTextMessageContent;
import rong.im.util.LinkifyHelper;

/**
 * UI 层使用的 Message 实体。
 */
public class UIMessage extends Message {
    /**
     * Pixel bounds shared by all instances; they stay zero and sizeExtra stays null until
     * loadSizes is called.
     */
    private static int minHeight;
    private static int maxHeight;
    private static int minWidth;
    private static int maxWidth;
    private static String sizeExtra;

    public static void loadSizes(Context context) {
        Resources resources = context.getResources();
        minHeight = resources.getDimensionPixelSize(R.dimen.image_min_height);
        maxHeight = resources.getDimensionPixelSize(R.dimen.image_max_height);
        minWidth = resources.getDimensionPixelSize(R.dimen.image_min_width);
        maxWidth = resources.getDimensionPixelSize(R.dimen.image_max_width);
        // Default size JSON built from the minimum bounds, for example minWidth 100 and minHeight
        // 80 give {"width":100,"height":80}.
        sizeExtra = "{\"width\":" + minWidth + ",\"height\":" + minHeight + "}";
    }

    /**
     * 由 Message 创建 UIMessage；本地图片消息会把缩略图的显示宽高写入其 extra，
     * 并从消息内容的 extra 中读取发送者信息。
     *
     * @param message 消息
     * @return UIMessage
     */
    public static UIMessage fromMessage(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.setConversationType(message.getConversationType());
        uiMessage.setTargetId(message.getTargetId());
        uiMessage.setMessageId(message.getMessageId());
        uiMessage.setObjectName(message.getObjectName());
        uiMessage.setContent(message.getContent());
        uiMessage.setSentStatus(message.getSentStatus());
        uiMessage.setSenderUserId(message.getSenderUserId());
        uiMessage.setReceivedStatus(message.getReceivedStatus());
        uiMessage.setMessageDirection(message.getMessageDirection());
        uiMessage.setReceivedTime(message.getReceivedTime());
        uiMessage.setSentTime(message.getSentTime());
        uiMessage.setExtra(message.getExtra());

        // Reads from the source message, so the image extra below is changed on the shared content
        // object.
        MessageContent messageContent = message.getContent();
        String hash = null;
        // Starts empty, so content other than text, image or voice skips the JSON parsing below.
        String extra = "";

        if(messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage)messageContent;
            extra = textMessage.getExtra();
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            extra = imageMessage.getExtra();

            // Image messages reaching here need a non-null thumbnail URI.
            Uri thumbnailUri = imageMessage.getThumUri();
            String sizeJson;
            // Only local file thumbnails are measured; any other scheme gets an empty size extra.
            if ("file".equalsIgnoreCase(thumbnailUri.getScheme())) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(thumbnailUri.getPath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                // A zero width takes the default minimum size, which also keeps the divisions
                // below from dividing by zero.
                if (width == 0) {
                    sizeJson = sizeExtra;
                } else {
                    /**
                     * 1、按原始比例根据指定的宽高分别缩放；
                     * 2、缩放图片，但不能让图片小于最小值、大于最大值；
                     * 3、缩放后，判断是否满足最小或最大值，若不满足则再缩放；
                     */
                    if (width < minWidth) {
                        // Scales height by the same ratio, for example minWidth 100 and a 50x40
                        // image give 100x80.
                        height = height * minWidth / width;
                        width = minWidth;
                    } else if (width > maxWidth) {
                        // Math.max keeps height at least 1 so the division by height below cannot
                        // hit zero, for example maxWidth 200 and a 1000x3 image give 200x1 instead
                        // of 200x0.
                        height = Math.max(1, height * maxWidth / width);
                        width = maxWidth;
                    }

                    // With bounds 100 to 200 wide and 100 to 300 high, a 400x100 image first
                    // becomes 200x50, then here 400x100, and the clamp below makes it 200x100, so
                    // the ratio may not be kept.
                    if (height < minHeight) {
                        width = width * minHeight / height;
                        height = minHeight;
                        if (width > maxWidth) {
                            width = maxWidth;
                        }
                    } else if (height > maxHeight) {
                        // For example a 150x600 image becomes 75x300 here, and the clamp below
                        // widens it to 100x300.
                        width = width * maxHeight / height;
                        height = maxHeight;
                        if (width < minWidth) {
                            width = minWidth;
                        }
                    }

                    sizeJson = "{\"width\":" + width + ",\"height\":" + height + "}";
                }
            } else {
                sizeJson = "";
            }
            // The original extra was already read into extra above, so the sender info is still
            // parsed after this overwrite.
            imageMessage.setExtra(sizeJson);
        } else if (messageContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            extra = voiceMessage.getExtra();
        }

        // getJSONObject and getString throw JSONException when genius_info, genius_hash or avatar
        // is missing; that is caught and userInfo stays null.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                final JSONObject userObject = jsonObject.getJSONObject("genius_info");
                hash = userObject.getString("genius_hash");
                String avatar = userObject.getString("avatar");
                if (!TextUtils.isEmpty(hash)) {
                    // The hash becomes the user id with an empty name; a missing hash leaves
                    // userInfo null.
                    uiMessage.userInfo = new UserInfo(hash, "", Uri.parse(avatar));
                }
            } catch (JSONException e) {
                // ignore
            }
        }
        return uiMessage;
    }

    /**
     * Copies the same fields that fromMessage copied; userInfo, the cached text and index are not
     * carried over.
     */
    public final Message toMessage() {
        Message uiMessage = new Message();
        uiMessage.setConversationType(getConversationType());
        uiMessage.setTargetId(getTargetId());
        uiMessage.setMessageId(getMessageId());
        uiMessage.setObjectName(getObjectName());
        uiMessage.setContent(getContent());
        uiMessage.setSentStatus(getSentStatus());
        uiMessage.setSenderUserId(getSenderUserId());
        uiMessage.setReceivedStatus(getReceivedStatus());
        uiMessage.setMessageDirection(getMessageDirection());
        uiMessage.setReceivedTime(getReceivedTime());
        uiMessage.setSentTime(getSentTime());
        uiMessage.setExtra(getExtra());
        return uiMessage;
    }

    private UserInfo userInfo;

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    private Spannable spannableText;

    public final Spannable getSpannableText() {
        // The result is cached only for text content; other content returns null and is checked
        // again on each call.
        if (spannableText == null) {
            MessageContent messageContent = this.getContent();
            if(messageContent instanceof LinkTextMessageContent) {
                String content = ((TextMessage)messageContent).getContent();
                if(content == null) {
                    content = "";
                }
                // Turns each literal backslash-n pair into the platform line separator and then
                // trims, so "hi\\nthere " becomes "hi", a line break, "there".
                content = content.replace("\\n", System.getProperty("line.separator")).trim();
                SpannableString spanText = new SpannableString(content);
                LinkifyHelper.addLinks(spanText);
                spannableText = spanText;
            } else if(messageContent instanceof TextMessage) {
                String content = ((TextMessage)messageContent).getContent();
                if(content == null) {
                    content = "";
                }
                content = content.replace("\\n", System.getProperty("line.separator")).trim();
                SpannableString spanText = new SpannableString(content);
                LinkifyHelper.addLinks(spanText);
                spannableText = spanText;
            }
        }
        return spannableText;
    }

    public final void setText(String text) {
        // Replaces any cached text with the same backslash-n conversion and linkify; text must be
        // non-null.
        String content = text.replace("\\n", System.getProperty("line.separator")).trim();
        SpannableString spanText = new SpannableString(content);
        LinkifyHelper.addLinks(spanText);
        spannableText = spanText;
    }

    private int index;

    public final int getIndex() {
        return index;
    }

    Pattern hrefPattern = Pattern.compile("<a\\s+href");
}
