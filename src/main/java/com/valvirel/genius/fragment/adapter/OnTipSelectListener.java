/*
 * Callback that receives the text of the tip the user tapped.
 */
package com.valvirel.genius.fragment.adapter;

public interface OnTipSelectListener {
    void onTipSelected(String tip);
}
