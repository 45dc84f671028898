/*
 * Handles the order-detail response requested by TaxiCardOrderClickListener. On error code 0 it
 * stores the provider id as the card's taxi type, then either shows a completion toast or posts
 * the card content on the EventBus. Any other code shows the server's error detail as a toast.
 */
package rong.im.provider.message;

import com.valvirel.app.smartapi.json.JsonOrderDetail;

import org.greenrobot.eventbus.EventBus;

import rong.im.common.extra.JsonTaxiCard;

import rong.im.model.MessageEvents;

final class OrderDetailCallback implements com.a.a.u.b_2 {
	final TaxiCardOrderClickListener parent;

	OrderDetailCallback(TaxiCardOrderClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void a(Object rsp) {
		JsonOrderDetail jsonOrderDetail = (JsonOrderDetail) rsp;
		if (jsonOrderDetail.getErrorCode() == 0) {
			parent.content.setTaxiType(jsonOrderDetail.getProviderId());
			// Both toasts are posted through mDriverPosition, so they run on that view's UI thread
			// whatever thread delivers the response.
			if (jsonOrderDetail.travelCompleted())
				parent.holder.mDriverPosition.post(new OrderCompleteToast(this));
			else {
				JsonTaxiCard jsonTaxiCard = parent.content.getCardContent();
				EventBus.getDefault().post(new MessageEvents.TaxiCardHolder(jsonTaxiCard));
			}
		} else {
			String errorDetail = jsonOrderDetail.getErrorDetail();
			parent.holder.mDriverPosition
					.post(new ErrorToast2(this, errorDetail));
		}
	}

}
