/*
 * Card message of provider items; the passed message goes to the base constructor, which uses
 * fixed title, location and image strings.
 */
package rong.im.common;

import android.annotation.SuppressLint;

import io.rong.message.RichContentMessage;

import java.util.ArrayList;

import rong.im.common.extra.JsonProviderItem;

@SuppressLint("ParcelCreator")
public class ProviderMessageContent extends CardMessageContent<JsonProviderItem> {
    public ProviderMessageContent(RichContentMessage rmsg, ArrayList<JsonProviderItem> items) {
        super(rmsg, items);
    }
}
