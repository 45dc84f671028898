/*
 * Shows a courier message as a card with the courier's name, delivery text and a phone button.
 * newView inflates the layout and keeps a ButterKnife-bound CourierHolder in the view's tag.
 * bindView fills the texts and wires the button to open the dialer with the courier's number.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.common.CourierMessageContent;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;

@ProviderTag(messageContent = CourierMessageContent.class)
public class CourierItemProvider extends IContainerItemProvider.MessageProvider<CourierMessageContent> {
    @Override
    public BaseViewHolder bindView(View v, int position, CourierMessageContent content, UIMessage message) {
        CourierHolder holder = (CourierHolder) v.getTag();

        holder.mDelivery.setText(content.mDelivery);
        holder.mName.setText(content.getContent());
        // The number is captured in a final local, and the listener is set anew on each bind so
        // that a reused row dials the current message's courier.
        final String mPhoneNo = content.mPhoneNo;
        holder.mPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only pre-fills the dialer with the tel: URI and does not place the
                // call. FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is
                // not an Activity.
                Intent innerIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNo));
                innerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(innerIntent);
            }
        });
        return null;
    }

    @Override
    public Spannable getContentSummary(CourierMessageContent data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CourierMessageContent content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, CourierMessageContent content, UIMessage message) {

    }

    @Override
    public View newView(Context context) {
        View v = View.inflate(context, R.layout.layout_card_courier, null);
        CourierHolder holder = new CourierHolder();
        ButterKnife.bind(holder, v);
        v.setTag(holder);
        return v;
    }

    class CourierHolder extends BaseViewHolder {

        @Bind(R.id.courier_name)
        TextView mName;
        @Bind(R.id.delivery)
        TextView mDelivery;
        @Bind(R.id.courier_phone)
        ImageView mPhoneCall;
    }
}
