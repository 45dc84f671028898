/*
 * Base RecyclerView holder for message rows: it keeps the bound time label and content container,
 * offers static helpers that pass an image URL to the shared ImageLoader with one of the
 * ImageOptionsManager option sets, and positions the content block by message kind and direction.
 * Subclasses such as ChatBaseViewHolder call bindMessage first and then bind their own views, and
 * they use these loaders, for example for avatars.
 */
package rong.im.provider.holder;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvirel.genius.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imlib.model.Message;

import rong.im.common.ImageOptionsManager;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rc_time)
    public TextView time;

    @BindView(R.id.rc_layout)
    public ViewGroup contentBlock;

    public int index;

    public BaseViewHolder(View itemView) {
        super(itemView);

    }

    public static void loadDefaultImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img, ImageOptionsManager.getInstance().getDefaultOptions());
    }

    public static void loadCardAvatarImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img, ImageOptionsManager.getInstance().getCardAvatarOptions());
    }

    public static void loadArgbImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img, ImageOptionsManager.getInstance().getArgbOptions());
    }

    public static void loadArgbEffectImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img, ImageOptionsManager.getInstance().getArgbEffectOptions());
    }

    public static void loadRgbEffectImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img, ImageOptionsManager.getInstance().getRgbEffectOptions());
    }

    public static void loadRoundImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img, ImageOptionsManager.getInstance().getRoundOptions());
    }

    public static void loadCustomImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img, ImageOptionsManager.getInstance().getCustomOptions());
    }

    public static void loadColorImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img, ImageOptionsManager.getInstance().getColorOptions());
    }

    public static void loadAvatarImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img, ImageOptionsManager.getInstance().getAvatarOptions());
    }

    /**
     * Unlike the display helpers, this loads without a target view, so the bitmap reaches only the
     * listener; it uses the default options.
     */
    public static void loadImageWithListener(String url,
            com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(url, ImageOptionsManager.getInstance().getDefaultOptions(), listener);
    }

    /**
     * For sticky registrations the time and content are set GONE; this method never sets them
     * VISIBLE again, so a recycled holder keeps that state unless a caller resets it.
     */
    public void bindMessage(MessageRegistration registration, final UIMessage uiMessage) {
        if (registration.isSticky()) {
            time.setVisibility(View.GONE);
            contentBlock.setVisibility(View.GONE);
        }
        // Gravity is chosen in priority order: unread-count registrations are centred, then sent
        // messages go to the end, and all others to the start. For example, a received message
        // that does not count unread gets START.
        if (registration.countUnread()) {
            setGravity(contentBlock, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            setGravity(contentBlock, Gravity.END);
        } else {
            setGravity(contentBlock, Gravity.START);
        }
    }


    /**
     * Has effect only when the view's parent is a FrameLayout; otherwise nothing changes. The
     * params are edited in place without calling setLayoutParams, so the new gravity shows on the
     * next layout pass.
     */
    private static void setGravity(View view, int gravity) {
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.gravity = gravity;
        }
    }
}
