/*
 * Runnable that puts the given text into the conversation's input fragment, when one exists, and
 * then closes the activity's drawer menu.
 */
package com.valvirel.genius.activity;

final class ConversationCloseMenuRunnable
    implements Runnable
{

    final ConversationActivity activity;
    final String text;

    ConversationCloseMenuRunnable(ConversationActivity conversationactivity, String s) {
        super();
        activity = conversationactivity;
        text = s;
    }

    @Override
    public void run() {
        // The drawer still closes when no input fragment is attached.
        if (activity.inputFragment != null) {
            activity.inputFragment.setInputText(text);
        }
        activity.mDrawer.closeMenu();
    }
}
