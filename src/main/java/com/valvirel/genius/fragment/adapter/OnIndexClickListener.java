/*
 * Receives the code of a tapped emoji.
 */
package com.valvirel.genius.fragment.adapter;

public interface OnIndexClickListener {
  public abstract void onIndexClick(int index);
}
