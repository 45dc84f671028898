/*
 * Switches the input panel to the common-phrase tab and hides the keyboard; nothing happens while
 * tipsPager is null.
 */
package com.valvirel.genius.fragment;

final class InputTabSelectRunnable implements Runnable {
    final MessageInputFragment fragment;

    InputTabSelectRunnable(MessageInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.tipsPager != null) {
            // The adapter is set only when it differs, so the pager is not rebuilt when the tab is
            // already showing.
            if (fragment.commonPhraseAdapter != fragment.tipsPager.getAdapter()) {
                fragment.tipsPager.setAdapter(fragment.commonPhraseAdapter);
            }
            // Only one tab stays selected: the previous one is cleared before the common-phrase
            // tab is recorded and selected.
            if (fragment.selectedTab != null) {
                fragment.selectedTab.setSelected(false);
            }
            fragment.selectedTab = fragment.commonPhraseTab;
            fragment.commonPhraseTab.setSelected(true);
            fragment.hideKeyboard();
        }
    }
}
