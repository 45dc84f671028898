/*
 * Renders a courier message as a card showing delivery text, the courier name taken from
 * getContent, and a phone button. newView inflates the layout, binds a CourierHolder and stores it
 * as the view's tag, which bindView reads back.
 */
package rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.imlib.model.MessageContent;

import rong.im.common.CourierMessageContent;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;

@SuppressWarnings("unused")
@MessageRegistration(contentClass = CourierMessageContent.class)
public final class CourierItemProvider extends MessageProvider.BaseMessageProvider {
    @Override
    public Spannable buildSpannable(MessageContent content) {
        // No spannable text is built for courier cards.
        return null;
    }

    @Override
    public BaseViewHolder bindView(View view, final int position, MessageContent content, UIMessage data) {
        CourierMessageContent message = (CourierMessageContent) content;
        final CourierHolder holder = (CourierHolder) view.getTag();
        holder.mDelivery.setText(message.mDelivery);
        holder.mName.setText(message.getContent());
        final String phone = message.mPhoneNo;
        // A new CourierPhoneCallListener holding this provider and the message's phone number is
        // set on each bind, so a reused card does not keep an earlier message's number.
        holder.mPhoneCall.setOnClickListener(new CourierPhoneCallListener(this, phone));
        return holder;
    }

    @Override
    public View newView(Context context) {
        View view = View.inflate(context, R.layout.layout_card_courier, null);
        CourierHolder holder = new CourierHolder(view);
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        return view;
    }

    class CourierHolder extends BaseViewHolder {
        public CourierHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.delivery) TextView mDelivery;
        @BindView(R.id.courier_name) TextView mName;
        @BindView(R.id.courier_phone) ImageView mPhoneCall;
    }
}
