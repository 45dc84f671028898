/*
 * Handles incoming instant messages for a MessageInputFragment and turns the suggestion data
 * carried in text messages into tips in its common-phrase panel. Messages are skipped if they are
 * not from a private conversation or come from a sender other than the stored genius id. For a
 * text message, the body is stored on the fragment as pendingText and the extra JSON is parsed for
 * suggestion strings. The UI update is posted onto helpPanel, where the adapter is refreshed and,
 * when suggestions exist, the common-phrase tab is selected and the keyboard hidden.
 */
package com.valvirel.genius.fragment;

import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvirel.genius.hash.UserSession;

final class ImMessageReceiveListener implements RongIMClient.OnReceiveMessageListener {

    final MessageInputFragment fragment;

    ImMessageReceiveListener(MessageInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onReceived(Message message, int left) {
        if (message != null) {
            if (message.getConversationType() != Conversation.ConversationType.PRIVATE) {
                return true;
            }
            // With no genius id stored, messages from any sender get past this check; otherwise
            // only that id's messages continue.
            if (!TextUtils.isEmpty(UserSession.getGeniusId()) && !TextUtils.equals(UserSession.getGeniusId(), message.getSenderUserId())) {
                return true;
            }
            String extra = null;
            MessageContent content = message.getContent();
            if (content instanceof TextMessage) {
                if (TextUtils.isEmpty(((TextMessage) content).getContent())) {
                    return true;
                }
                extra = ((TextMessage) content).getExtra();
                fragment.pendingText = ((TextMessage) content).getContent();
                if(fragment.inputListener != null && TextUtils.indexOf(fragment.pendingText, "#/app/user/schedules") != -1) {
                    fragment.inputListener.onInputCleared();
                }
            }
            // extra stays null for non-text content, so such messages skip all parsing and return
            // false.
            if (!TextUtils.isEmpty(extra)) {
                final ArrayList<String> list = new ArrayList<>();
                try {
                    // Expected shape is {"msg_detail":{"sug_list":[{"sug_detail":"..."}]}}. A
                    // missing key throws JSONException, which is logged, and list keeps whatever
                    // entries were added before the failure, possibly none.
                    JSONObject detail = new JSONObject(extra).getJSONObject("msg_detail");
                    if (detail != null) {
                        JSONArray hintArray = detail.getJSONArray("sug_list");
                        for (int j = 0; j < hintArray.length(); j++) {
                            list.add(hintArray.getJSONObject(j).getString("sug_detail"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (fragment.helpPanel != null) {
                    // pendingText is read when the Runnable runs, not when it was posted, so a
                    // later message may already have replaced it.
                    fragment.helpPanel.post(new Runnable() {
                        public void run() {
                            fragment.commonPhraseAdapter.updateTips(fragment.pendingText, list);
                            // With an empty list only the adapter refresh below happens; the
                            // current tab and the keyboard are left alone.
                            if (list.size() > 0) {
                                if (fragment.tipsPager == null) {
                                    return;
                                }
                                if (fragment.commonPhraseAdapter != fragment.tipsPager.getAdapter()) {
                                    fragment.tipsPager.setAdapter(fragment.commonPhraseAdapter);
                                }
                                if (fragment.selectedTab != null) {
                                    fragment.selectedTab.setSelected(false);
                                }
                                fragment.selectedTab = fragment.commonPhraseTab;
                                fragment.commonPhraseTab.setSelected(true);
                                fragment.hideKeyboard();
                            }
                            fragment.commonPhraseAdapter.notifyDataSetChanged();
                        }
                    });
                }

            }
        }
        return false;
    }
}
