/*
 * WebChromeClient subclass with no overrides, so every callback keeps the platform's default
 * behaviour.
 */
package com.valvirel.genius.activity;

import android.webkit.WebChromeClient;

final class SimpleWebChromeClient extends WebChromeClient {
    final SimpleWebActivity activity; // outer class

    SimpleWebChromeClient(SimpleWebActivity activity) {
        this.activity = activity;
    }
}
