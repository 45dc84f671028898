/*
 * Service-provider card message; it hands the rich-content message and provider items straight to
 * the shared card base.
 */
package io.rong.im.common;

import android.annotation.SuppressLint;

import io.rong.im.common.extra.JsonProviderItem;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
public class ProviderMessageContent extends CardMessageContent<JsonProviderItem> {

    public ProviderMessageContent(RichContentMessage message, ArrayList<JsonProviderItem> items) {
        super(message, items);
    }
}
