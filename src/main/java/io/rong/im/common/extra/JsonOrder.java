/*
 * Wraps an order's nested msg_data payload and exposes its single card item.
 */
package io.rong.im.common.extra;

//订单(Order)
public class JsonOrder {

	private MsgData msg_data;
	
	private class MsgData {
		private JsonCardItem Item;
		
		public JsonCardItem getItem() {
			return Item;
		}
	}
	
	public JsonCardItem getCardItem() {
		// Yields null when msg_data is absent, so callers must handle null.
		return (msg_data != null) ? msg_data.getItem() : null;
	}
}
