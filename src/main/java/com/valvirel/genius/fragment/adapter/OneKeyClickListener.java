/*
 * Shared click handler for enabled one-key icons. It reads the OneKeyItem stored as the view's tag
 * and passes its fields to the owner's listener, if one is set.
 */
package com.valvirel.genius.fragment.adapter;

import android.view.View;

import com.valvirel.app.smartapi.json.JsonOneKey.OneKeyItem;

final class OneKeyClickListener implements View.OnClickListener {
    final OneKeyPagerAdapter owner;

    OneKeyClickListener(OneKeyPagerAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.listener != null) {
            // setItems sets this tag only on enabled avatar views, which are the only views given
            // this listener.
            OneKeyItem item = (OneKeyItem) view.getTag();
            this.owner.listener.onItemAction(item.url, item.action, item.entry_name);
        }
    }
}
