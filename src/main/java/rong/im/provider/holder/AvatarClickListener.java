/*
 * Click handler for a chat avatar: on tap it posts a MessageEvents.TextAndImage event on the
 * default EventBus with the stored user id and the holder's left icon.
 */
package rong.im.provider.holder;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.MessageEvents;

final class AvatarClickListener implements View.OnClickListener {
    final ChatBaseViewHolder holder;
    final String userId;

    AvatarClickListener(ChatBaseViewHolder holder, String userId) {
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        // The icon is read from the holder at click time, not captured when the listener is built.
        EventBus.getDefault().post(new MessageEvents.TextAndImage(userId, holder.leftIconView));
    }
}
