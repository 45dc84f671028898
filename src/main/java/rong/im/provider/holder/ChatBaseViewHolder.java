/*
 * Adds a left avatar to the base message holder. The constructor turns two resource bitmaps into
 * circular default avatars. bindMessage runs the base layout, then shows the avatar only for
 * received messages whose registration shows notifications. It loads the portrait from the
 * message's user info, else from the cached user info for the sender, else shows a default.
 * Tapping a loaded avatar posts an event through AvatarClickListener.
 */
package rong.im.provider.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.CircleDrawable;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import rong.im.common.RongCommonManager;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;

public class ChatBaseViewHolder extends ResendViewHolder {
    @BindView(R.id.rc_left)
    public ImageView leftIconView;


    protected Context context;

    int iconBorder;

    CircleDrawable conversationAvatar;

    CircleDrawable geniusAvatar;

    public ChatBaseViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        Resources resources = context.getResources();

        // Border width in pixels, shared by both circular default avatars.
        iconBorder = resources.getDimensionPixelSize(R.dimen.valvirel_conversation_icon_border);
        // Both default avatar resources must decode to BitmapDrawable, or this cast fails.
        BitmapDrawable bd = (BitmapDrawable) resources.getDrawable(R.mipmap.valvirel_genius_default_avatar);
        this.geniusAvatar = new CircleDrawable(bd.getBitmap(), iconBorder);
        bd = (BitmapDrawable) resources.getDrawable(R.mipmap.valvirel_conversation_default_avatar);
        this.conversationAvatar = new CircleDrawable(bd.getBitmap(), iconBorder);
    }

    @Override
    public final void bindMessage(MessageRegistration registration, final UIMessage uiMessage) {
        super.bindMessage(registration, uiMessage);
        // Sent messages and registrations without notifications hide the icon; for example, a
        // received message with notifications on shows it.
        int visible = uiMessage.getMessageDirection() == Message.MessageDirection.SEND || !registration.showNotification() ?
                View.GONE : View.VISIBLE;
        leftIconView.setVisibility(visible);
        if (visible == View.VISIBLE) {
            String url, userId;
            UserInfo userInfo = uiMessage.getUserInfo();
            if (userInfo != null && userInfo.getPortraitUri() != null) {
                url = userInfo.getPortraitUri().toString();
                loadAvatarImage(url, leftIconView);
            } else if (!TextUtils.isEmpty(uiMessage.getSenderUserId()) && (userInfo = RongCommonManager.peekInstance().getUserInfo(uiMessage.getSenderUserId())) != null && userInfo.getPortraitUri() != null) {
                url = userInfo.getPortraitUri().toString();
                loadAvatarImage(url, leftIconView);
            } else {
                leftIconView.setImageDrawable(geniusAvatar);
                geniusAvatar.useSoftwareLayer(leftIconView);
            }
            // A listener is set only when a portrait was found and the user id is not "rcg0";
            // otherwise it is cleared, so a recycled view does not keep an earlier user's
            // listener.
            if (userInfo != null && userInfo.getPortraitUri() != null && !TextUtils.equals("rcg0", userInfo.getUserId())) {
                userId = userInfo.getUserId();
                leftIconView.setOnClickListener(new AvatarClickListener(this, userId));
            } else {
                leftIconView.setOnClickListener(null);
            }
        }
    }
}
