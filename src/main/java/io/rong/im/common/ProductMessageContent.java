/*
 * Product card message that passes a rich-content message and its product items unchanged to the
 * shared card base.
 */
package io.rong.im.common;

import android.annotation.SuppressLint;

import io.rong.im.common.extra.JsonProductItem;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
public class ProductMessageContent extends CardMessageContent<JsonProductItem> {
    public ProductMessageContent(RichContentMessage message, ArrayList<JsonProductItem> items) {
        super(message, items);
    }
}
