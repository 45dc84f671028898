package com.valvirel.genius.fragment;

final class NoOpErrorListener implements com.a.a.u.a_2 {
    final MessageInputFragment fragment;

    NoOpErrorListener(MessageInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(com.a.a.z err) {
    }
}
