/*
 * When clicked, opens the string given at construction as a link through LinkTextView.openUrl,
 * using the clicked view's own context.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

final class ConnectingFlightInfoClickListener implements View.OnClickListener {
  final ConnectingFlightProvider provider;
  final String text;
  ConnectingFlightInfoClickListener(final ConnectingFlightProvider provider, final String text) {
    this.provider = provider;
    this.text = text;
  }
  @Override public final void onClick(View v) {
    LinkTextView.openUrl(v.getContext(), text);
  }
}
