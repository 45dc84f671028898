/*
 * Click handler for a flight card that opens its stored URL through LinkTextView.openUrl.
 */
package rong.im.provider.holder;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

final class CardItemClickListener implements View.OnClickListener {
    final CardHListHolder.CardPagerAdapter adapter;
    final String url;

    CardItemClickListener(CardHListHolder.CardPagerAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // The context comes from the clicked view, so the listener holds no context of its own.
        LinkTextView.openUrl(view.getContext(), url);
    }
}
