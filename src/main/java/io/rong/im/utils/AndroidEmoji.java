/*
 * Builds a list of Emoji objects from LinkifyHelper's table when init runs, and answers whether a
 * text holds any code point of that list. The two ensure overloads hand text straight to
 * LinkifyHelper: one returns a new CharSequence, the other adds spans to the given Spannable in
 * place.
 */
package io.rong.im.utils;

import android.content.Context;
import android.text.Spannable;

import io.rong.im.model.Emoji;

import java.util.ArrayList;
import java.util.List;

import rong.im.model.ImageSize;
import rong.im.util.LinkifyHelper;

/**
 * The emoji table (R.array.emoji_code with R.array.emoji_res) read by LinkifyHelper, which draws
 * the emojis in text. init must run first.
 */
public class AndroidEmoji {

    private static List<Emoji> sEmojiList;

    public static void init(Context context) {
        LinkifyHelper.init(context);
        sEmojiList = new ArrayList<>();
        // LinkifyHelper keeps each emoji as (code, drawable) in an ImageSize.
        for (ImageSize emoji : LinkifyHelper.getEmojiList()) {
            // Each ImageSize's width and height go into the Emoji constructor in that order, and
            // isEmoji later reads getCode from these objects.
            sEmojiList.add(new Emoji(emoji.getWidth(), emoji.getHeight()));
        }
    }

    public static List<Emoji> getEmojiList() {
        return sEmojiList;
    }

    public static CharSequence ensure(String text) {
        return LinkifyHelper.replaceEmojis(text);
    }

    public static void ensure(Spannable text) {
        LinkifyHelper.addEmojiSpans(text);
    }

    /**
     * True when the text holds a code point of the table.
     */
    public static boolean isEmoji(String text) {
        for (Emoji emoji : sEmojiList) {
            // Character.toChars turns a code point above 0xFFFF into a surrogate pair, e.g.
            // 0x1F600 becomes two chars, so contains matches the whole sequence.
            if (text.contains(new String(Character.toChars(emoji.getCode())))) {
                return true;
            }
        }
        return false;
    }
}
