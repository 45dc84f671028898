/*
 * Renders the first item of a message list as a progress bar whose visibility follows hasMore.
 * When hasMore is true, bindView marks the content as loading, posts a MessageEvents.IndexHolder
 * carrying getFisrtId on the default EventBus, and shows the bar; otherwise it hides the bar.
 * newView inflates the layout and stores the bound ItemHolder as the view's tag.
 */
package rong.im.provider.message;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.imlib.model.MessageContent;

import org.greenrobot.eventbus.EventBus;

import rong.im.common.FirstItemContent;
import rong.im.model.MessageEvents;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;

@MessageRegistration(contentClass = FirstItemContent.class)
@SuppressWarnings("unused")
public final class FirstItemProvider extends MessageProvider.BaseMessageProvider {
    @Override
    public Spannable buildSpannable(MessageContent content) {
        return null;
    }

    @Override
    public BaseViewHolder bindView(View view, int position, MessageContent content, UIMessage data) {
        FirstItemContent messageContent = (FirstItemContent) content;
        ItemHolder holder = (ItemHolder) view.getTag();
        if (messageContent.hasMore()) {
            messageContent.setIsLoading(true);
            // The event is posted on every bind while hasMore is true; the loading flag is set but
            // not read here.
            EventBus.getDefault().post(new MessageEvents.IndexHolder(messageContent.getFisrtId()));
            holder.mLoadingProgress.setVisibility(View.VISIBLE);
        }
        else {
            holder.mLoadingProgress.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public View newView(Context context) {
        View view = View.inflate(context, R.layout.layout_first_item, null);
        ItemHolder holder = new ItemHolder(view);
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        // Below Lollipop the view gets a top padding of grid_padding; on newer versions no padding
        // is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.grid_padding), 0, 0);
        }
        return view;
    }

    class ItemHolder extends BaseViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.loading_progress) ProgressBar mLoadingProgress;
    }
}
