/*
 * Stores and reads the soft keyboard height in a private SharedPreferences file, so it survives
 * restarts; both methods open that file through preferences, by PREFERENCE_NAME.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 会话界面的常量, 以及保存的软键盘高度.
 */
public class ConversationConst {
    static final String PREFERENCE_NAME = "conversation_const";
    static final String KEY_HEIGHT_OF_KB = "height_of_kb";

    /**
     * 0 until a height was saved.
     */
    public static int getHeightOfKB(Context context) {
        return preferences(context).getInt(KEY_HEIGHT_OF_KB, 0);
    }

    public static void saveHeightOfKB(Context context, int height) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences(context).edit().putInt(KEY_HEIGHT_OF_KB, height).apply();
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
