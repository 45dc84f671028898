/*
 * Wraps a provider list inside a msg_data object; getItems returns null when msg_data is missing.
 */
package io.rong.im.common.extra;

import java.util.ArrayList;

/**
 * 提供者类
 */
public class JsonProvider {
    private MsgData msg_data;

    public ArrayList<JsonProviderItem> getItems() {
        if (msg_data != null) {
            return msg_data.getItems();
        }

        return null;
    }

    private class MsgData {
        private ArrayList<JsonProviderItem> Items;

        public int getCount() {
            if (Items != null) {
                return Items.size();
            }
            return 0;
        }

        public ArrayList<JsonProviderItem> getItems() {
            return Items;
        }
    }
}
