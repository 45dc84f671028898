/*
 * Keeps list items in memory and leaves view creation and binding to subclasses. getView creates a
 * view only when no recycled view is passed in, then binds the item at that position into it. None
 * of the mutators calls notifyDataSetChanged, so callers must notify the list themselves after
 * changing items.
 */
package com.valvirel.genius.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    Context context;
    List<T> items;

    protected abstract void bindView(View view, int position, T item);

    protected abstract View createView(int position);

    /**
     * Scans from the last index down, so with duplicate entries it returns the highest matching
     * index, and -1 when nothing matches. The argument must not be null because equals is called
     * on it.
     */
    public final int indexOf(T _item) {
        int i = getCount();
        while (i > 0) {
            i--;
            if (_item.equals(getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    public BaseListAdapter() {
        this.items = new ArrayList();
    }

    public final void addAll(Collection<T> _items) {
        this.items.addAll(_items);
    }

    public final void add(T item) {
        this.items.add(item);
    }

    public final void addFirst(T item) {
        this.items.add(0, item);
    }

    public final void removeAt(int position) {
        this.items.remove(position);
    }

    public final void clear() {
        this.items.clear();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end yields null instead of throwing, so bindView can receive a
        // null item.
        return (this.items == null || position >= this.items.size()) ? null : this.items.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = createView(position);
        }
        // createView may return null, and then null is returned without binding.
        if (view == null) {
            return view;
        }
        bindView(view, position, getItem(position));
        return view;
    }
}
