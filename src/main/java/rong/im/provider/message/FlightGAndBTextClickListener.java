/*
 * Opens the stored string as a link when the view is clicked, using that view's context to do so.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

final class FlightGAndBTextClickListener implements View.OnClickListener {
  final FlightGAndBProvider provider;
  final String text;
  FlightGAndBTextClickListener(final FlightGAndBProvider provider, final String text) {
    this.provider = provider;
    this.text = text;
  }
  @Override public final void onClick(View v) {
    LinkTextView.openUrl(v.getContext(), text);
  }
}
