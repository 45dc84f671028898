/*
 * Base holder for a message row. It keeps the row's time label and content container, and init
 * places the content according to the message's ProviderTag and direction. The static display
 * helpers each load a URL into an ImageView through the shared ImageLoader and differ only in the
 * option set taken from ImageDisplayConstants. Subclasses extend init through super, and the
 * matching $$ViewBinder fills the bound fields.
 */
package io.rong.im.provider.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valvirel.genius.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.im.common.ImageDisplayConstants;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.imlib.model.Message;

public class BaseViewHolder {
    @Bind({R.id.rc_time})
    public TextView time;
    @Bind({R.id.rc_layout})
    public ViewGroup contentBlock;
    public int mItemIndex;

    public BaseViewHolder() {
    }

    public static void displayImage(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv, ImageDisplayConstants.getInstants().getImageOption());
    }

    public static void displayDriverImage(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv, ImageDisplayConstants.getInstants().getDriverImgOptions());
    }

    public static void displayCircleImage(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv, ImageDisplayConstants.getInstants().getCircleOptions());
    }

    public static void displayGeniusInfoCircleImage(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv, ImageDisplayConstants.getInstants().getGeniusInfoCircleOptions());
    }

    public static void displayNoBorderCircle(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv, ImageDisplayConstants.getInstants().getCircleNoBorderOptions());
    }

    public static void displayCardRound(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv, ImageDisplayConstants.getInstants().getCardRoundedOptions());
    }

    public static void displayImageRound(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv, ImageDisplayConstants.getInstants().getImageRoundedOptions());
    }

    public static void displayResetImage(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv, ImageDisplayConstants.getInstants().getResetImageOptions());
    }

    public static void displayListValvirelImage(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv, ImageDisplayConstants.getInstants().getListValvirelOptions());
    }

    public void init(ProviderTag tag, UIMessage message) {
        // A hidden tag collapses both the time and the content. No branch here makes them visible
        // again, so for other tags their visibility stays as it was.
        if(tag.hide()) {
            this.time.setVisibility(View.GONE);
            this.contentBlock.setVisibility(View.GONE);
        }

        // The gravity constants are Android Gravity values: 17 is CENTER for centred tags, 5 is
        // RIGHT for sent messages and 3 is LEFT otherwise. For example, a received message with no
        // centre flag lands on the left.
        if(tag.centerInHorizontal()) {
            this.setGravity(this.contentBlock, 17);
        } else if(message.getMessageDirection() == Message.MessageDirection.SEND) {
            this.setGravity(this.contentBlock, 5);
        } else {
            this.setGravity(this.contentBlock, 3);
        }

    }

    // Only applies when the view sits inside a FrameLayout.
    public final void setGravity(View view, int gravity) {
        // A child of a FrameLayout carries FrameLayout.LayoutParams, so the cast matches. The
        // params are edited in place with no layout request made here, so the new gravity shows on
        // the next layout pass.
        FrameLayout.LayoutParams lp;
        if(view.getParent() instanceof FrameLayout) {
            lp = (FrameLayout.LayoutParams)view.getLayoutParams();
            lp.gravity = gravity;
        }

    }
}
