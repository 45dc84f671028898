/*
 * After an image message is inserted, calls logOneKeyCarShow on the smart API with the user's
 * nickname and the app version, then hands the inserted message to the activity's onEvent. The API
 * call reuses the activity's shared response and error callbacks.
 */
package com.valvirel.genius;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.genius.util.AppInfo;
import com.valvirel.genius.util.UserPrefs;

import io.rong.imlib.model.Message;

final class ImageInsertCallback extends io.rong.imlib.RongIMClient.ResultCallback {
    final ConversationActivity activity;

    @Override
    public final void onError(io.rong.imlib.RongIMClient.ErrorCode errorcode) {
        (new StringBuilder("onError insert image, error = ")).append(errorcode);
    }

    @Override
    public final void onSuccess(Object obj) {
        obj = (Message)obj;
        SmartApiClient.getInstanceOrNull().logOneKeyCarShow(UserPrefs.getNickname(), AppInfo.getVersionName(), activity.responseCallback, activity.errorCallback);
        activity.onEvent(((Message) (obj)));
    }

    ImageInsertCallback(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
