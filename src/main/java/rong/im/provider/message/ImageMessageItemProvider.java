/*
 * Draws ImageMessage chat items. The registration enables progress display. newView inflates the
 * item, binds an ImageHolder and stores it as the view tag. bindView casts the content and hands
 * off to bindImageMessage. That method loads the image through the holder and sets a bubble
 * background by direction. It then resizes the image from width and height stored in the message
 * extra, shows upload progress while sending, and attaches a click listener. The holder's base
 * class ChatBaseViewHolder supplies bindMessage, loadImage and contentBlock.
 */
package rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import rong.im.common.ProviderFactory;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;
import rong.im.provider.holder.ChatBaseViewHolder;

@MessageRegistration(value = ImageMessage.class, showProgress = true)
public final class ImageMessageItemProvider extends MessageProvider.BaseMessageProvider {

    @Override
    public View newView(Context context ) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_image_message, null);

        ImageHolder holder = new ImageHolder(view, context);
        ButterKnife.bind(holder, view);
        view.setTag(holder);

        return view;
    }

    @Override
    public BaseViewHolder bindView(View view, int position, MessageContent content, UIMessage message) {
        // Assumes the registration routes only ImageMessage content here.
        return bindImageMessage(view, position, (ImageMessage)content, message);
    }

    @Override
    public Spannable buildSpannable(MessageContent model) {
        // The summary text for image messages is an empty spannable.
        return new SpannableString("");
    }

    /**
     * Adds the progress label and image view to the chat layout fields inherited from
     * ChatBaseViewHolder.
     */
    public class ImageHolder extends ChatBaseViewHolder {
        @BindView(R.id.rc_msg)
        TextView message;
        @BindView(R.id.rc_img)
        ImageView img;

        ImageHolder(View view, Context context) {
            super(view, context);
        }

        public void bindContent(MessageRegistration registration, UIMessage message,
                                ImageMessage content) {
            // The common message binding runs first, using the registration that bindImageMessage
            // looks up.
            super.bindMessage(registration, message);
            // A thumbnail is preferred, but only if its file exists on disk; a thumbnail URI with
            // a missing file shows the gallery placeholder. Without a thumbnail, sent messages
            // load the local URI and received ones the remote URI. If neither is set, the image
            // view is left as it was.
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                if (content.getThumUri() != null) {
                    // The URI path is treated as a local file path so its existence can be checked
                    // before loading.
                    File file = new File(content.getThumUri().getPath());
                    if (file.exists()) {
                        loadImage(content.getThumUri().toString(), img);
                    } else {
                        img.setImageResource(R.mipmap.gallery_icon_normal);
                    }
                } else if (content.getLocalUri() != null) {
                    loadImage(content.getLocalUri().toString(), img);
                }
            } else {
                if (content.getThumUri() != null) {
                    File file = new File(content.getThumUri().getPath());
                    if (file.exists()) {
                        loadImage(content.getThumUri().toString(), img);
                    } else {
                        img.setImageResource(R.mipmap.gallery_icon_normal);
                    }
                } else if (content.getRemoteUri() != null) {
                    loadImage(content.getRemoteUri().toString(), img);
                }
            }
        }
    }


    private ImageHolder bindImageMessage(View view, final int position, final ImageMessage content, final UIMessage message) {
        final ImageHolder holder = (ImageHolder) view.getTag();
        // The registration is fetched from ProviderFactory by message class on every bind and
        // passed into the holder.
        MessageRegistration tag = ProviderFactory.requireInstance().getTag(ImageMessage.class);
        holder.bindContent(tag, message, content);

        /**
         *	根据消息方向设置背景图
         */
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.img.setBackgroundResource(R.drawable.img_right_content_bg);
        } else {
            holder.img.setBackgroundResource(R.drawable.img_left_content_bg);
        }

        /**
         * 根据图片比例显示图片大小
         */
        try {
            // The extra is read as JSON with integer width and height in layout pixels. For
            // example, {"width":240,"height":320} sets the image to 240x320 and requests a layout
            // only if that differs from the current size. An empty extra skips resizing. A missing
            // key throws JSONException, which is caught, so the old size stays.
            if (!TextUtils.isEmpty(content.getExtra())) {
                JSONObject jsonObject = new JSONObject(content.getExtra());
                int width = jsonObject.getInt("width");
                int height = jsonObject.getInt("height");
                ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
                if (layoutParams.width != width || layoutParams.height != height) {
                    layoutParams.width = width;
                    layoutParams.height = height;
                    holder.img.requestLayout();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The message index is read as the upload percentage. While SENDING, 0 shows the waiting
        // string and 45 shows "45%". At 100, or in any other status, the label is hidden.
        int progress = message.getIndex();
        if (message.getSentStatus().equals(Message.SentStatus.SENDING)  && progress < 100) {
            if (progress == 0){
                holder.message.setText(view.getResources().getString(R.string.rc_waiting));
            }else {
                holder.message.setText(progress + "%");
            }
            holder.message.setVisibility(View.VISIBLE);
        } else {
            holder.message.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind so it carries this bind's position, content and
        // message.
        holder.contentBlock.setOnClickListener(new ImageClickListener(this, holder, position, content, message));

        return holder;
    }

}
