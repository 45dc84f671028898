/*
 * When clicked, opens the jump URL of the card's second flight item (index 1) through the
 * provider's context. The lookup runs on each click, so it reads the card's items as they are at
 * that moment.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

import rong.im.common.extra.JsonFlightCard;

final class FlightItemSecondClickListener implements View.OnClickListener {

  final FlightItemProvider provider;
  final JsonFlightCard card;
  FlightItemSecondClickListener(final FlightItemProvider provider, final JsonFlightCard card) {
    this.provider = provider;
    this.card = card;
  }
  @Override public final void onClick(View v) {
    LinkTextView.openUrl(provider.context, card.getFlightItem(1).getJumpUrl());
  }

}
