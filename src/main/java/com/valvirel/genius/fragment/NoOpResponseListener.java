package com.valvirel.genius.fragment;

final class NoOpResponseListener implements com.a.a.u.b_2 {
    final MessageInputFragment fragment;

    NoOpResponseListener(MessageInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
    }
}
