/*
 * When clicked, opens the string passed in at construction as a link, using the context of the
 * clicked view.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

final class FlightGAndBInfoClickListener implements View.OnClickListener {
  final FlightGAndBProvider provider;
  final String text;
  FlightGAndBInfoClickListener(final FlightGAndBProvider provider, final String text) {
    this.provider = provider;
    this.text = text;
  }
  @Override public final void onClick(View v) {
    LinkTextView.openUrl(v.getContext(), text);
  }
}
