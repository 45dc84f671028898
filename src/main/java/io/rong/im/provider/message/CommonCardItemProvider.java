/*
 * Draws a free-form card whose message supplies absolutely positioned text and image elements in
 * the card's own coordinate space. Every element's position and size is scaled by the ratio of the
 * on-screen card width, fixed in the constructor, to the card's declared width. CommonItemsHolder
 * keeps one pool of text views and one of image views per row. bindView hands these out in order,
 * creates and registers new views when a pool runs short, and hides leftovers, so a recycled row
 * can show any number of elements.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.ScreenUtils;

import io.rong.im.common.CommonCardMessageContent;
import io.rong.im.common.extra.JsonCardElement;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;

import java.util.ArrayList;

@ProviderTag(messageContent = CommonCardMessageContent.class, showProgress = false)
public class CommonCardItemProvider extends IContainerItemProvider.MessageProvider<CommonCardMessageContent> {
    private Context mContext;
    private int mCardWidth;

    public CommonCardItemProvider(Context context) {
        mContext = context;
        // The width is computed once at construction as screen width minus the horizontal padding,
        // and every card this provider binds uses it.
        mCardWidth = ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.card_horizontal_padding);
    }

    @Override
    public BaseViewHolder bindView(View v, int position, CommonCardMessageContent data, UIMessage message) {
        ArrayList<JsonCardElement> elements = data.getInfos();
        CommonItemsHolder holder = (CommonItemsHolder) v.getTag();
        ArrayList<TextView> textViews = holder.getTexts();
        ArrayList<ImageView> imgViews = holder.getImgs();

        int text_count = textViews.size();
        int img_count = imgViews.size();
        int text_index = 0, img_index = 0;
        int card_width = data.getCardWidth(), card_height = data.getCardHeight();
        // scale the card's own coordinates to the available width
        float ratio = ((float) mCardWidth) / card_width;
        // The content block spans the full card width, and its height keeps the card's aspect
        // ratio. For example, with mCardWidth 1000, a 500 by 300 card gives a ratio of 2.0 and a
        // 1000 by 600 block.
        holder.contentBlock.getLayoutParams().width = mCardWidth;
        holder.contentBlock.getLayoutParams().height = (int) (card_height * ratio);

        ImageView imgView;
        TextView textView;
        boolean need_add;
        // Elements are consumed in list order and each type has its own cursor, so the n-th image
        // element lands in the n-th pooled ImageView; types other than img and text are skipped.
        for (int index = 0; index < elements.size(); ++index) {
            JsonCardElement element = elements.get(index);

            switch (element.Type) {
                case "img":
                    need_add = false;
                    if (img_index < img_count) {
                        imgView = imgViews.get(img_index);
                        imgView.setVisibility(View.VISIBLE);
                    } else {
                        imgView = new ImageView(mContext);
                        need_add = true;
                    }

                    addImageToLayout(holder.contentBlock, ratio, need_add, imgView, holder, element);
                    ++img_index;
                    break;
                case "text":
                    need_add = false;
                    if (text_index < text_count) {
                        textView = textViews.get(text_index);
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView = new TextView(mContext);
                        need_add = true;
                    }

                    addTextToLayout(holder.contentBlock, ratio, need_add, textView, holder, element);
                    ++text_index;
                    break;

            }
        }

        // Pool views past the last used index are hidden rather than removed, so they stay
        // available for a later card with more elements.
        if (img_index < img_count)
            for (; img_index < img_count; ++img_index)
                imgViews.get(img_index).setVisibility(View.GONE);

        if (text_index < text_count)
            for (; text_index < text_count; ++text_index)
                textViews.get(text_index).setVisibility(View.GONE);

        return holder;
    }

    @Override
    public Spannable getContentSummary(CommonCardMessageContent data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CommonCardMessageContent content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, CommonCardMessageContent content, UIMessage message) {

    }

    @Override
    public View newView(Context context) {
        // The row is inflated detached and the holder starts with empty pools, so the first bind
        // creates every element view.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_common_card, null, false);
        CommonItemsHolder holder = new CommonItemsHolder();
        holder.contentBlock = (ViewGroup) v.findViewById(R.id.rc_layout);
        v.setTag(holder);
        return v;
    }

    /**
     * Sizes the image to the element's width and height times ratio and places it with scaled left
     * and top margins. A new view gets fresh params and FIT_CENTER, while a pooled view has its
     * existing RelativeLayout params edited in place. The picture comes from PressBgImg via
     * BaseViewHolder.displayImage.
     */
    private void addImageToLayout(ViewGroup contentBlock, float ratio, boolean add, ImageView view, CommonItemsHolder holder, JsonCardElement config) {
        int text_width = (int) (config.Width * ratio);
        int text_height = (int) (config.Height * ratio);

        RelativeLayout.LayoutParams layoutParams;
        if (add) {
            layoutParams = new RelativeLayout.LayoutParams(text_width, text_height);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = text_width;
            layoutParams.height = text_height;
        }
        layoutParams.leftMargin = (int) (config.Left * ratio);
        layoutParams.topMargin = (int) (config.Top * ratio);

        BaseViewHolder.displayImage(config.PressBgImg, view);
        if (add) {
            // Only new views are attached and pooled, so a pooled view is never added twice.
            contentBlock.addView(view, layoutParams);
            holder.addImg(view);
        }
    }

    /**
     * Places text by scaled left and top margins. A new view wraps its content and is pinned to
     * the parent's top left using the rule value -1, which RelativeLayout treats as true. Reused
     * views keep those rules and only get new margins.
     */
    private void addTextToLayout(ViewGroup contentBlock, float ratio, boolean add, TextView view, CommonItemsHolder holder, JsonCardElement config) {
        RelativeLayout.LayoutParams params;
        if (add) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        } else
            params = (RelativeLayout.LayoutParams) view.getLayoutParams();

        params.leftMargin = (int) (config.Left * ratio);
        params.topMargin = (int) (config.Top * ratio);

        view.setTextColor(config.Color);
        // Font size scales with the card; for example, Size 14 at ratio 2.0 gives 28 pixels, which
        // ScreenUtils.px2dp converts before setTextSize.
        view.setTextSize(ScreenUtils.px2dp((int) (config.Size * ratio)));
        view.setText(config.Text);

        if (add) {
            contentBlock.addView(view, params);
            holder.addText(view);
        }
    }

    /**
     * Row holder whose two lists are the view pools; they only grow, because bindView hides
     * surplus views instead of removing them.
     */
    class CommonItemsHolder extends BaseViewHolder {
        private ArrayList<TextView> mTexts;
        private ArrayList<ImageView> mImgs;

        public CommonItemsHolder() {
            mTexts = new ArrayList<>();
            mImgs = new ArrayList<>();
        }

        public void addText(TextView tv) {
            mTexts.add(tv);
        }

        public void addImg(ImageView iv) {
            mImgs.add(iv);
        }

        public ArrayList<ImageView> getImgs() {
            return mImgs;
        }

        public ArrayList<TextView> getTexts() {
            return mTexts;
        }
    }
}
