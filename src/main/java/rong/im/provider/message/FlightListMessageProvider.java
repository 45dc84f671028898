/*
 * Shows flight-list content as a horizontal card list. newView inflates the layout, binds a
 * CardHListHolder to it and stores that holder as the view's tag. bindView later fetches the tag,
 * writes the adapter position into the content and hands the content to the holder. No spannable
 * text is built for this content.
 */
package rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import rong.im.common.FlightListContent;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;
import rong.im.provider.holder.CardHListHolder;

@MessageRegistration(contentClass = FlightListContent.class)
public final class FlightListMessageProvider extends BaseMessageProvider<FlightListContent> {

  @Override public final Spannable buildSpannable(FlightListContent content) {
    return null;
  }

  @Override
  public final BaseViewHolder bindView(View v, int position, FlightListContent content, UIMessage message) {
    // Works only on views made by newView; a view carrying any other tag makes this cast fail.
    CardHListHolder holder = (CardHListHolder) v.getTag();
    content.setIndex(position);
    holder.setContent(content);
    return holder;
  }

  @Override public final View newView(Context context) {
    View view = View.inflate(context, R.layout.layout_horizontal_list_provider, null);
    CardHListHolder holder = new CardHListHolder(view, context);
    ButterKnife.bind(holder, view);
    view.setTag(holder);
    return view;

  }
}
