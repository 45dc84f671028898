/*
 * Card message of product items; the passed message goes to the base constructor, which uses fixed
 * title, location and image strings.
 */
package rong.im.common;

import android.annotation.SuppressLint;

import io.rong.message.RichContentMessage;

import java.util.ArrayList;

import rong.im.common.extra.JsonProductItem;

@SuppressLint("ParcelCreator")
public class ProductMessageContent extends CardMessageContent<JsonProductItem> {
    public ProductMessageContent(RichContentMessage rmsg, ArrayList<JsonProductItem> items) {
        super(rmsg, items);
    }
}
