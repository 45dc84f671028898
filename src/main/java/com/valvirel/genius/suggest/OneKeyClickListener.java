/*
 * Reads the OneKeyItem that updateItems tags onto enabled icons and passes its url, action and
 * entry_name to OneKeyFragment.handleAction.
 */
package com.valvirel.genius.suggest;

import android.view.View;

import com.valvirel.app.smartapi.json.JsonOneKey;

final class OneKeyClickListener implements View.OnClickListener {

    final OneKeyFragment fragment;

    OneKeyClickListener(OneKeyFragment oneKeyFragment) {
        fragment = oneKeyFragment;
    }

    @Override
    public final void onClick(View v) {
        JsonOneKey.OneKeyItem item = (JsonOneKey.OneKeyItem) v.getTag();
        fragment.handleAction(item.url, item.action, item.entry_name);
    }
}
