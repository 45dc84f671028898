/*
 * Wraps a product list inside a msg_data object, and getItems unwraps it.
 */
package io.rong.im.common.extra;

import java.util.ArrayList;

// 产品
// 包含此类别能提供的所有产品列表信息
public class JsonProduct {
    /**
     * When msg_data is absent, getItems returns null rather than an empty list.
     */
    private MsgData msg_data;

    public ArrayList<JsonProductItem> getItems() {
        if (msg_data != null) {
            return msg_data.getItems();
        }

        return null;
    }

    private class MsgData {
        private ArrayList<JsonProductItem> Items;

        public int getCount() {
            if (Items != null) {
                return Items.size();
            }
            return 0;
        }

        public ArrayList<JsonProductItem> getItems() {
            return Items;
        }
    }
}
