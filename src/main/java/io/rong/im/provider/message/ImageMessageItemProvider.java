/*
 * Shows image messages in the chat list and opens a full-screen viewer when one is tapped. newView
 * inflates the row, binds an ImageHolder to it and stores it in the view's tag. bindView takes
 * that holder back from the tag, loads the picture through ImageHolder.init, and picks a left or
 * right background from the message direction. It then sizes the picture from the message's JSON
 * extra and shows a waiting or percentage label while the message is sending. Tapping the content
 * block calls onItemClick, which starts ShowImageActivity_ with the message id and any image URIs.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.ShowImageActivity_;

import io.rong.im.common.InfoManager;
import io.rong.im.common.ProviderFactory;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.ChatBaseViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * showProgress is set because image uploads report progress, which bindView shows on the message
 * label.
 */
@ProviderTag(messageContent = ImageMessage.class, showProgress = true)
public class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {

	@Override
	public View newView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.rc_item_image_message, null);
		ImageHolder holder = new ImageHolder(context);
		// The holder must be bound before it is stored in the tag, because bindView reads img and
		// message straight off the tagged holder.
		ButterKnife.bind(holder, view);
		view.setTag(holder);
		return view;
	}


	@Override
	public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
		// With no content there are no URIs to pass, so the viewer is not opened.
		if (content == null)
			return;

		Context context = view.getContext();
		Intent intent = new Intent();
		intent.setClass(view.getContext(), ShowImageActivity_.class);
		// The viewer always receives the message id, while url and thumbnail are added only when
		// the matching URI exists, so the activity may get either one, both or neither.
		intent.putExtra("msgid", message.getMessageId());
		if (content.getRemoteUri() != null) {
			intent.putExtra("url", content.getRemoteUri().toString());
		}
		if (content.getThumUri() != null) {
			intent.putExtra("thumbnail", content.getThumUri().toString());
		}
		context.startActivity(intent);
	}

	@Override
	public void onItemLongClick(View view, ImageMessage content, UIMessage message) {
		// The cached sender info is looked up only when the message is not still sending and has a
		// sender id.
		if ((message == null || !message.getSentStatus().equals(Message.SentStatus.SENDING))
				&& message.getSenderUserId() != null) {
			UserInfo userInfo = InfoManager.getInstance().getUserInfoFromCache(message.getSenderUserId());
			if (userInfo != null) {
				userInfo.getName();
			}
		}
	}

	@Override
	public ImageHolder bindView(View v, final int position, final ImageMessage content, final UIMessage message) {
		final ImageHolder holder = (ImageHolder) v.getTag();
		// The tag comes from ImageMessage's @ProviderTag, so showProgress is true for every image
		// row.
		ProviderTag tag = ProviderFactory.getInstance().getMessageProviderTag(ImageMessage.class);
		// init must run before the size and progress steps because it sets up the base holder
		// state and loads the picture into img.
		holder.init(tag, message, content);

		if (message.getMessageDirection() == Message.MessageDirection.SEND) {
			holder.img.setBackgroundResource(R.drawable.rc_img_right_content_bg);
		} else {
			holder.img.setBackgroundResource(R.drawable.rc_img_left_content_bg);
		}

		// set width and height of content layout dynamically
		try {
			// The extra is read as JSON holding pixel sizes, e.g. {"width":240,"height":180} makes
			// the picture 240 by 180. An empty extra skips the step.
			if (!TextUtils.isEmpty(content.getExtra())) {

				JSONObject obj = new JSONObject(content.getExtra());
				holder.img.getLayoutParams().width = obj.getInt("width");
				holder.img.getLayoutParams().height = obj.getInt("height");
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
		int progress = message.getProgress();
		// Only a message that is still sending and below 100 shows the label: progress 0 shows the
		// waiting text, progress 45 shows "45%". Progress 100, or any other send status, hides it.
		if (message.getSentStatus().equals(Message.SentStatus.SENDING) && progress < 100) {
			if(progress == 0)
				holder.message.setText(v.getResources().getString(R.string.rc_waiting));
			else
				holder.message.setText(progress + "%");
			holder.message.setVisibility(View.VISIBLE);
		} else {
			holder.message.setVisibility(View.GONE);
		}

		// The listener is set again on every bind so that the closure holds this row's current
		// position, content and message after the view is recycled.
		holder.contentBlock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onItemClick(view,position ,content, message );
			}
		});

		return holder;
	}

	@Override
	public Spannable getContentSummary(ImageMessage data) {
		// Image messages give an empty summary instead of null.
		return new SpannableString("");
	}


	/**
	 * Holds the picture and progress views for one image row. The fields are filled by the
	 * generated ViewBinder.
	 */
	class ImageHolder extends ChatBaseViewHolder {
		@Bind(R.id.rc_img)
		ImageView img;
		@Bind(R.id.rc_msg)
		TextView message;

		ImageHolder(Context context) {
			super(context);
		}

		/**
		 * Both directions try the thumbnail first, using it only if its file exists on disk and
		 * otherwise showing the gallery placeholder. With no thumbnail, sent messages fall back to
		 * the local URI and received ones to the remote URI. If neither is present, img is left
		 * unchanged.
		 */
		public void init(ProviderTag tag, UIMessage data, ImageMessage content) {
			super.init(tag, data);

			if (data.getMessageDirection() == Message.MessageDirection.SEND) {
				if (content.getThumUri() != null) {
					// The thumbnail URI's path is checked as a local file path.
					File f = new File(content.getThumUri().getPath());
					if (f.exists()) {
						displayImageRound(content.getThumUri().toString(), img);
					} else {
						img.setImageResource(R.mipmap.gallery_icon_normal);
					}
				} else if (content.getLocalUri() != null) {
					displayImageRound(content.getLocalUri().toString(), img);
				}
			} else {
				if (content.getThumUri() != null) {
					File f = new File(content.getThumUri().getPath());
					if (f.exists()) {
						displayImageRound(content.getThumUri().toString(), img);
					} else {
						img.setImageResource(R.mipmap.gallery_icon_normal);
					}
				} else if (content.getRemoteUri() != null) {
					displayImageRound(content.getRemoteUri().toString(), img);
				}
			}
		}
	}

}
