/*
 * Message row holder that adds left and right portrait icons to the base row. Each holder builds
 * two rounded default avatars in its constructor. init then lays out the base row, shows at most
 * one portrait depending on message direction and the tag's showPortrait flag, and loads that
 * portrait from the message or the InfoManager cache, falling back to a default. Only the left
 * portrait can open GeniusInfoActivity.
 */
package io.rong.im.provider.holder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.GeniusInfoActivity;
import com.valvirel.genius.widget.CrownImageView;
import com.valvirel.genius.widget.RoundedDrawable;

import io.rong.im.common.InfoManager;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ChatBaseViewHolder extends BaseViewHolder {
    @Bind({R.id.rc_left})
    public ImageView leftIconView;
    @Bind({R.id.rc_right})
    public CrownImageView rightIconView;
    protected Context mContext;
    int mCircleBorder;
    RoundedDrawable mGeniusDrawable;
    RoundedDrawable mUserDfDrawable;

    /**
     * Both default drawables are built per holder from a bitmap and the border size, so the casts
     * require the two mipmaps to be bitmap drawables.
     */
    public ChatBaseViewHolder(Context context) {
        this.mContext = context;
        Resources res = context.getResources();
        this.mCircleBorder = res.getDimensionPixelSize(R.dimen.valvirel_conversation_icon_border);
        BitmapDrawable geniusBitmap = (BitmapDrawable)res.getDrawable(R.mipmap.valvirel_genius_default_avatar);
        this.mGeniusDrawable = new RoundedDrawable(geniusBitmap.getBitmap(), this.mCircleBorder);
        BitmapDrawable rightBitmap = (BitmapDrawable)res.getDrawable(R.mipmap.valvirel_conversation_default_avatar);
        this.mUserDfDrawable = new RoundedDrawable(rightBitmap.getBitmap(), this.mCircleBorder);
    }

    public void init(ProviderTag tag, final UIMessage message) {
        super.init(tag, message);
        // Sent messages use the right icon and received ones the left, and without showPortrait
        // both are hidden. For example, a received message with showPortrait true shows only
        // leftIconView.
        if(message.getMessageDirection() == Message.MessageDirection.SEND) {
            if(tag.showPortrait()) {
                this.rightIconView.setVisibility(View.VISIBLE);
                this.leftIconView.setVisibility(View.GONE);
            } else {
                this.leftIconView.setVisibility(View.GONE);
                this.rightIconView.setVisibility(View.GONE);
            }
        } else if(tag.showPortrait()) {
            this.rightIconView.setVisibility(View.GONE);
            this.leftIconView.setVisibility(View.VISIBLE);
        } else {
            this.leftIconView.setVisibility(View.GONE);
            this.rightIconView.setVisibility(View.GONE);
        }

        UserInfo userInfo;
        // getVisibility() == 0 means View.VISIBLE, as set just above, so at most one of the two
        // branches runs.
        if(this.rightIconView.getVisibility() == 0) {
            userInfo = null;
            // The right portrait comes only from the cache by sender id. An empty id or a missing
            // portrait URI falls back to the default user avatar.
            if(!TextUtils.isEmpty(message.getSenderUserId())) {
                userInfo = InfoManager.getInstance().getUserInfoFromCache(message.getSenderUserId());
            }

            if(userInfo != null && userInfo.getPortraitUri() != null) {
                displayCircleImage(userInfo.getPortraitUri().toString(), this.rightIconView);
            } else {
                this.rightIconView.setImageDrawable(this.mUserDfDrawable);
                this.mUserDfDrawable.enableSoftwareLayer(this.rightIconView);
            }
        } else if(this.leftIconView.getVisibility() == 0) {
            // The left portrait tries the message's own UserInfo first, then the cache by sender
            // id, then the default avatar. For example, with no UserInfo on the message and sender
            // u1 cached with a portrait, u1's image is loaded.
            userInfo = message.getUserInfo();
            if(userInfo != null && userInfo.getPortraitUri() != null) {
                displayListValvirelImage(userInfo.getPortraitUri().toString(), this.leftIconView);
            } else if(!TextUtils.isEmpty(message.getSenderUserId())) {
                userInfo = InfoManager.getInstance().getUserInfoFromCache(message.getSenderUserId());
                if(userInfo != null && userInfo.getPortraitUri() != null) {
                    displayListValvirelImage(userInfo.getPortraitUri().toString(), this.leftIconView);
                } else {
                    this.leftIconView.setImageDrawable(this.mGeniusDrawable);
                    this.mGeniusDrawable.enableSoftwareLayer(this.leftIconView);
                }
            } else {
                this.leftIconView.setImageDrawable(this.mGeniusDrawable);
                this.mGeniusDrawable.enableSoftwareLayer(this.leftIconView);
            }

            // A click target is set only when a user with a portrait was found and its id is not
            // "rcg0". Otherwise the listener is cleared, so a reused holder does not keep one from
            // an earlier message.
            if(userInfo != null && userInfo.getPortraitUri() != null && !TextUtils.equals("rcg0", userInfo.getUserId())) {
                final String userId = userInfo.getUserId();
                this.leftIconView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(ChatBaseViewHolder.this.mContext, GeniusInfoActivity.class);
                        // Needed when mContext is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The extra holds the id of whichever UserInfo was found, whether from the
                        // message or from the cache.
                        intent.putExtra("genius_hash_id", userId);
                        ChatBaseViewHolder.this.mContext.startActivity(intent);
                    }
                });
            } else {
                this.leftIconView.setOnClickListener((View.OnClickListener)null);
            }
        }

    }
}
