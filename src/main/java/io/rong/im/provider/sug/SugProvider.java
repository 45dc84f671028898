/*
 * Abstract source of suggestion items, read by position, with a count that subclasses supply.
 */
package io.rong.im.provider.sug;

import java.util.ArrayList;

public abstract class SugProvider<T> {
    private ArrayList<T> mSugItems = new ArrayList<>();

    protected abstract int getSugCount();

    public abstract T getSugItem(int position);
}
