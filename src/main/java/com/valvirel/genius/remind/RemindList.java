/*
 * Wraps an ArrayList of RemindItem; getItem throws IndexOutOfBoundsException for a position
 * outside 0 to getCount minus 1.
 */
package com.valvirel.genius.remind;

import java.util.ArrayList;

public class RemindList {
    private ArrayList<RemindItem> items;

    public RemindList(ArrayList<RemindItem> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public RemindItem getItem(int position) {
        return items.get(position);
    }
}
