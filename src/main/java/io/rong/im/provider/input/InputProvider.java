/*
 * Base class for the panel inputs. It holds the context, the attached fragment and the
 * conversation set by its owner, builds Messages for that conversation and sends them through
 * RcIM. setCurrentConversation must run before anything is sent; otherwise every send returns
 * without effect.
 */
package io.rong.im.provider.input;

import android.content.Context;
import android.text.TextUtils;

import com.valvirel.genius.fragment.MessageInputFragment;

import io.rong.im.RcIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * One input of the message input panel. It sends what the user gives it to the current
 * conversation through RcIM.
 */
public abstract class InputProvider {

    Context mContext;
    MessageInputFragment mFragment;
    Conversation mCurrentConversation;

    /**
     * The field is static, so the once-a-second limit is shared by every provider instance: a text
     * send blocks a voice send in the same second.
     */
    private static long sLastSendTime = 0;

    public InputProvider(Context context) {
        mContext = context;
    }

    public void onAttached(MessageInputFragment fragment) {
        mFragment = fragment;
    }

    public void onDetached() {
        mFragment = null;
    }

    public void setCurrentConversation(Conversation conversation) {
        mCurrentConversation = conversation;
    }

    public Conversation getCurrentConversation() {
        return mCurrentConversation;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Sends at most one message a second: a second publish within the same second returns false
     * and sends nothing. Without a current conversation nothing is sent either.
     */
    public boolean publish(MessageContent content) {
        // Seconds are whole. Sends at 12.3 s and 12.9 s share second 12, so the second one is
        // refused. Sends at 12.9 s and 13.1 s both pass, although they are only 0.2 s apart.
        long currentTime = System.currentTimeMillis() / 1000;
        if (content == null || currentTime == sLastSendTime) {
            return false;
        }
        Message message = obtainMessage(content);
        if (message == null) {
            return false;
        }
        // The second is recorded only after a message was built, so a send without a conversation
        // does not use it up.
        sLastSendTime = currentTime;
        RcIM.getInstance().sendMessage(message, null, null, null);
        return true;
    }

    /**
     * The message for the current conversation, or null when there is none.
     */
    final Message obtainMessage(MessageContent content) {
        if (mCurrentConversation == null || TextUtils.isEmpty(mCurrentConversation.getTargetId())
                || mCurrentConversation.getConversationType() == null) {
            return null;
        }
        return Message.obtain(mCurrentConversation.getTargetId(), mCurrentConversation.getConversationType(), content);
    }
}
