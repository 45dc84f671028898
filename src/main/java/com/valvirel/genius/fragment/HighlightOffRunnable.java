/*
 * Reaches the list adapter through HighlightAnimationListener's fragment and notifies it, so every
 * row is rebound from its current data.
 */
package com.valvirel.genius.fragment;

/**
 * Some seconds after a row was highlighted, redraws the list so that the highlight goes.
 */
final class HighlightOffRunnable implements Runnable {
    final HighlightAnimationListener parent;

    HighlightOffRunnable(HighlightAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.fragment.adapter.notifyDataSetChanged();
    }
}
