/*
 * When clicked, opens the stored string as a link through LinkTextView.openUrl, taking the context
 * from the view that was clicked.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

final class ConnectingFlightTextClickListener implements View.OnClickListener {
  final ConnectingFlightProvider provider;
  final String text;
  ConnectingFlightTextClickListener(final ConnectingFlightProvider provider, final String text) {
    this.provider = provider;
    this.text = text;
  }
  @Override public final void onClick(View v) {
    LinkTextView.openUrl(v.getContext(), text);
  }
}
