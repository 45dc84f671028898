/*
 * When clicked, opens the jump URL of the card's first flight item (index 0) through the
 * provider's context rather than the clicked view's. The item is looked up on each click, not when
 * the listener is built.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

import rong.im.common.extra.JsonFlightCard;

final class FlightItemFirstClickListener implements View.OnClickListener {

  final FlightItemProvider provider;
  final JsonFlightCard card;
  FlightItemFirstClickListener(final FlightItemProvider provider, final JsonFlightCard card) {
    this.provider = provider;
    this.card = card;
  }
  @Override public final void onClick(View v) {
    LinkTextView.openUrl(provider.context, card.getFlightItem(0).getJumpUrl());
  }

}
