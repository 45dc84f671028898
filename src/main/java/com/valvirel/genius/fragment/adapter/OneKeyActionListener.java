/*
 * Callback that receives the url, action and entry name of a tapped one-key item.
 */
package com.valvirel.genius.fragment.adapter;

public interface OneKeyActionListener {
    void onItemAction(String url, String action, String entryName);
}
