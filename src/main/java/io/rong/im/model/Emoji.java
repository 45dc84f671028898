/*
 * Holds two ints fixed by the constructor and never changed; nothing here checks that code or res
 * is valid.
 */
package io.rong.im.model;

/**
 * One emoji of the input panel: its code point and its drawable.
 */
public class Emoji {
    private int code;
    private int res;

    public Emoji(int code, int res) {
        this.code = code;
        this.res = res;
    }

    public int getCode() {
        return code;
    }

    public int getRes() {
        return res;
    }
}
