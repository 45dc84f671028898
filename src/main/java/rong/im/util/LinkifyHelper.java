/*
 * Turns emoji characters in text into inline image spans. init must run first: it pairs the
 * emoji_code integer array with the emoji_res drawable array by index into a code-point lookup and
 * records display density. replaceEmojis and addEmojiSpans walk the text's UTF-16 chars, work out
 * each code point, and attach an EmojiSpan over the chars of every code point found in the lookup;
 * EmojiSpan then sizes and draws that image in their place.
 */
package rong.im.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;
import android.util.Log;

import com.valvirel.genius.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rong.im.model.ImageSize;

public final class LinkifyHelper {
    /**
     * Each entry is built from the code point and its drawable resource id; EmojiSpan reads the id
     * back through getHeight.
     */
    private static Map<Integer, ImageSize> emojiMap;
    private static List<ImageSize> emojiList;
    private static Resources resources;
    private static float density;

    public static void init(Context context) {
        emojiMap = new HashMap<>();
        emojiList = new ArrayList<>();
        resources = context.getResources();
        int[] emoji_array = resources.getIntArray(R.array.emoji_code);
        TypedArray emoji_res_array = resources.obtainTypedArray(R.array.emoji_res);
        // The two arrays are matched by index, so differing lengths fail at once.
        if (emoji_array.length != emoji_res_array.length()) {
            throw new RuntimeException("Emoji resource init fail.");
        } else {
            for (int i = 0; i < emoji_array.length; ++i) {
                ImageSize emoji = new ImageSize(emoji_array[i], emoji_res_array.getResourceId(i, -1));
                emojiMap.put(emoji_array[i], emoji);
                emojiList.add(emoji);
            }

            // Pixels per dp, used to shrink each emoji by 4 dp and lift it by 1 dp.
            density = context.getResources().getDisplayMetrics().density;
            Log.d("SystemUtils", "density:" + density);
        }
    }

    public static List<ImageSize> getEmojiList() {
        return emojiList;
    }

    /**
     * Returns a new SpannableStringBuilder with the spans, leaving the String untouched; null
     * returns null.
     */
    public static CharSequence replaceEmojis(String text) {
        if (text != null) {
            char[] chars = text.toCharArray();
            SpannableStringBuilder sb = new SpannableStringBuilder(text);

            for (int i = 0; i < chars.length; ++i) {
                char c = chars[i];
                // A high surrogate is skipped; its pair is handled on reaching the low half, so
                // one span covers both chars.
                if (!Character.isHighSurrogate(c)) {
                    int code;
                    int pairLen;
                    if (Character.isLowSurrogate(c)) {
                        // A lone low surrogate, or one at index 0, gets no span.
                        if (i <= 0 || !Character.isSurrogatePair(chars[i - 1], c)) {
                            continue;
                        }
                        code = Character.toCodePoint(chars[i - 1], c);
                        // pairLen marks a two-char code point so the span starts one char earlier;
                        // e.g. a pair at indexes 4 and 5 gets the range 4 to 6.
                        pairLen = 1;
                    } else {
                        code = c;
                        pairLen = 0;
                    }

                    if (emojiMap.containsKey(code)) {
                        EmojiSpan span = new EmojiSpan(resources, code);
                        // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE: text inserted at the span's end
                        // joins it, text inserted at its start does not.
                        sb.setSpan(span, pairLen != 0 ? i - 1 : i, i + 1, 34);
                    }
                }
            }

            return sb;
        } else {
            return text;
        }
    }

    /**
     * Runs the same scan as replaceEmojis but sets spans on the given Spannable in place; spans
     * already on a range are kept.
     */
    public static void addEmojiSpans(Spannable text) {
        char[] chars = text.toString().toCharArray();

        for (int i = 0; i < chars.length; ++i) {
            char c = chars[i];
            if (!Character.isHighSurrogate(c)) {
                int code;
                int pairLen;
                if (Character.isLowSurrogate(c)) {
                    if (i <= 0 || !Character.isSurrogatePair(chars[i - 1], c)) {
                        continue;
                    }
                    code = Character.toCodePoint(chars[i - 1], c);
                    pairLen = 1;
                } else {
                    code = c;
                    pairLen = 0;
                }

                if (emojiMap.containsKey(code)) {
                    EmojiSpan span = new EmojiSpan(resources, code);
                    text.setSpan(span, pairLen != 0 ? i - 1 : i, i + 1, 34);
                }
            }
        }

    }

    public static final class EmojiSpan extends ReplacementSpan {
        private WeakReference<Drawable> drawableRef;
        Drawable drawable;

        /**
         * Only code points in emojiMap get a drawable; the callers above only create spans for
         * those.
         */
        private EmojiSpan(Resources resources, int codePoint) {
            if (LinkifyHelper.emojiMap.containsKey(Integer.valueOf(codePoint))) {
                ImageSize imageSize = (ImageSize) LinkifyHelper.emojiMap.get(Integer.valueOf(codePoint));
                this.drawable = resources.getDrawable(imageSize.getHeight());
                // Intrinsic size minus 4 dp, clamped at zero; e.g. a 60 px image at density 3 gets
                // 48 px bounds.
                int w = this.drawable.getIntrinsicWidth() - (int) (4.0F * LinkifyHelper.density);
                int h = this.drawable.getIntrinsicHeight() - (int) (4.0F * LinkifyHelper.density);
                this.drawable.setBounds(0, 0, w <= 0 ? 0 : w, h <= 0 ? 0 : h);
            }

        }

        @Override
        public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            Drawable drawable = this.getDrawable();
            Rect rect = drawable.getBounds();
            if (fontMetricsInt != null) {
                // Ascent and top become minus the image height with descent zero, so the line is
                // tall enough for the image above the baseline.
                fontMetricsInt.ascent = -rect.bottom;
                fontMetricsInt.descent = 0;
                fontMetricsInt.top = fontMetricsInt.ascent;
                fontMetricsInt.bottom = 0;
            }

            // Bounds start at 0, so their right edge is the image width, used as the span's
            // advance.
            return rect.right;
        }

        @Override
        public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = this.getDrawable();
            canvas.save();
            // Aligns the image bottom to the line bottom, then raises it 1 dp; e.g. bottom 100,
            // height 48, density 3 gives an offset of 49.
            int transY = bottom - drawable.getBounds().bottom;
            transY = (int) ((float) transY - LinkifyHelper.density);
            canvas.translate(x, (float) transY);
            drawable.draw(canvas);
            canvas.restore();
        }

        /**
         * A cleared weak reference falls back to the drawable field, which holds the same Drawable
         * strongly.
         */
        private Drawable getDrawable() {
            Drawable drawable = null;
            if (this.drawableRef != null) {
                drawable = (Drawable) this.drawableRef.get();
            }

            if (drawable == null) {
                drawable = this.drawable;
                this.drawableRef = new WeakReference<>(drawable);
            }

            return drawable;
        }
    }
}
