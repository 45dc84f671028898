/*
 * Renders a flight list message as a horizontal list that CardHListHolder manages. newView
 * inflates the list layout, creates the holder with the context, binds it and tags the view.
 * bindView takes the holder from that tag and hands it the content.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.common.FlightListContent;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.im.provider.holder.CardHListHolder;

/**
 * 用于横向显示航班列表
 */
@ProviderTag(messageContent = FlightListContent.class)
public class FlightListProvider extends IContainerItemProvider.MessageProvider<FlightListContent> {

    @Override
    public BaseViewHolder bindView(View view, int i, FlightListContent content, UIMessage uiMessage) {
        CardHListHolder holder = (CardHListHolder) view.getTag();
        // The list position is written onto the content object itself before the holder receives
        // it.
        content.setIndex(i);
        holder.setContent(content);
        return holder;
    }

    @Override
    public Spannable getContentSummary(FlightListContent flightListContent) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, FlightListContent flightListContent, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, FlightListContent flightListContent, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context) {
        View v = View.inflate(context, R.layout.layout_horizontal_list_provider, null);
        CardHListHolder holder = new CardHListHolder(context);
        ButterKnife.bind(holder, v);
        v.setTag(holder);
        return v;
    }
}
