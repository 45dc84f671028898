/*
 * Text message that holds a JsonFlightCard for display and passes itself to its per-instance
 * creator.
 */
package rong.im.common;

import io.rong.message.TextMessage;

import rong.im.common.extra.JsonFlightCard;

public class FlightMessageContent extends TextMessage {

    public final Creator<FlightMessageContent> CREATOR = new FlightMessageContentCreator(this);
    private JsonFlightCard mCardData;


    public FlightMessageContent(JsonFlightCard cardData) {
        mCardData = cardData;
    }

    public JsonFlightCard getCardData() {
        return mCardData;
    }
}
