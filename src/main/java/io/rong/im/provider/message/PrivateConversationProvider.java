/*
 * Draws one private (one-to-one) conversation row in the conversation list. newView inflates the
 * row and stores a plain ViewHolder, filled by findViewById, in its tag. bindView sets the title
 * and formatted time, then shows either a colored draft prefix with the draft text or the latest
 * content. It adds a failed or sending icon when the last message's provider tag allows warnings,
 * and shows the do-not-disturb icon from InfoManager's cached notification status. getTitle and
 * getPortraitUri read the cached user info for the target id.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.genius.R;

import io.rong.im.common.InfoManager;
import io.rong.im.common.ProviderFactory;
import rong.im.model.ConversationKey;
import io.rong.im.model.ConversationProviderTag;
import io.rong.im.model.ProviderTag;
import rong.im.model.UIConversation;
import io.rong.im.utils.AndroidEmoji;
import io.rong.im.utils.RongDateUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Date;

/**
 * Registers this provider for the "private" conversation type.
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public Spannable getSummary(UIConversation data) {
        // No summary text is produced for private conversations.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_base_conversation, null);
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) v.findViewById(R.id.rc_conversation_title);
        holder.time = (TextView) v.findViewById(R.id.rc_conversation_time);
        holder.content = (TextView) v.findViewById(R.id.rc_conversation_content);
        holder.notificationBlockImage = (ImageView) v.findViewById(R.id.rc_conversation_msg_block);
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A null conversation only blanks the three texts. The status icon and the do-not-disturb
        // icon keep whatever a previous bind left.
        if (data == null) {
            holder.title.setText(null);
            holder.time.setText(null);
            holder.content.setText(null);
            return;
        }

        holder.title.setText(data.getUIConversationTitle());
        String timeStr = RongDateUtils.getConversationListFormatDate(new Date(data.getUIConversationTime()));
        holder.time.setText(timeStr);

		if (data.getShowDraftFlag()) {
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

			// The draft label takes the whole length of the draft color, then " : " and the draft
			// text follow in the default color.
			SpannableString spannableString= new SpannableString(v.getContext().getString(R.string.rc_message_content_draft));
			spannableString.setSpan(new ForegroundColorSpan(v.getContext().getResources().getColor(R.color.rc_draft_color))
					, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			spannableStringBuilder.append(spannableString);
			spannableStringBuilder.append(" : ").append(data.getDraft());
			// Emoji in the draft are converted on the builder before it is set on the view.
			AndroidEmoji.ensure(spannableStringBuilder);
			holder.content.setText(spannableStringBuilder);
		} else {
			holder.content.setText(data.getConversationContent());
		}

		ProviderTag tag = null;
		if (v != null && data.getMessageContent() != null) {
			// The tag of the last message's content class decides below whether send warnings may
			// be shown.
			tag = ProviderFactory.getInstance().getMessageProviderTag(data.getMessageContent().getClass());
		}

		// The icon shows only for FAILED or SENDING, and only when the content's provider tag
		// allows warnings. Every other case clears the compound drawables.
		if (data.getSentStatus() != null &&
				(data.getSentStatus() == Message.SentStatus.FAILED
				|| data.getSentStatus() == Message.SentStatus.SENDING) &&
				tag != null && tag.showWarning()) {
			// The dimension is truncated to whole pixels and used as both width and height of the
			// square icon.
			int resId = (int) v.getContext().getResources().getDimension(R.dimen.rc_message_send_status_image_size);
			Drawable failure = null;
			if (data.getSentStatus() == Message.SentStatus.FAILED) {
				failure = v.getContext().getResources().getDrawable(R.mipmap.rc_conversation_list_msg_send_failure);
			} else if (data.getSentStatus() == Message.SentStatus.SENDING) {
				failure = v.getContext().getResources().getDrawable(R.mipmap.rc_conversation_list_msg_sending);
			}

			if (failure != null) {
				// setCompoundDrawables draws with the drawable's current bounds, so the bounds
				// must be set first.
				failure.setBounds(0, 0, resId, resId);
				holder.content.setCompoundDrawablePadding(10);
				holder.content.setCompoundDrawables(failure, null, null, null);
			}

		} else {
			// The icon is cleared for recycled rows whose message now needs no warning.
			holder.content.setCompoundDrawables(null, null, null, null);
		}

		ConversationKey key = ConversationKey.obtain(data.getConversationTargetId(), data.getConversationType());
		Conversation.ConversationNotificationStatus notificationStatus = InfoManager.getInstance().getConversationNotifyStatusFromCache(key);
		// DO_NOT_DISTURB shows the block icon. Any other status, or none cached, makes it
		// INVISIBLE, so it still takes up its space and the layout does not shift.
		if (notificationStatus!= null && notificationStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
			holder.notificationBlockImage.setVisibility(View.VISIBLE);
		} else {
			holder.notificationBlockImage.setVisibility(View.INVISIBLE);
		}

    }
    
    @Override
    public String getTitle(String targetId, Context context) {		
		// The title falls back to the raw target id when no user info is cached.
		return InfoManager.getInstance().getUserInfoFromCache(targetId) != null ? InfoManager.getInstance().getUserInfoFromCache(targetId).getName() : targetId;
    }

    @Override
    public Uri getPortraitUri(String targetId, Context context) {
		// The portrait is null when the user is not cached.
		return InfoManager.getInstance().getUserInfoFromCache(targetId) ==null? null:InfoManager.getInstance().getUserInfoFromCache(targetId).getPortraitUri();
    }

    /**
     * Caches the row's views so that bindView does not have to look them up again.
     */
    class ViewHolder {
        TextView title;
        TextView time;
        TextView content;
        ImageView notificationBlockImage;
    }
}
