package com.valvirel.genius.suggest;

/**
 * Passed to submitUserSource. The fragment field is never read.
 */
final class OneKeyPostSuccessListener implements com.a.a.u.b_2 {
    final OneKeyFragment fragment;

    OneKeyPostSuccessListener(OneKeyFragment oneKeyFragment) {
        fragment = oneKeyFragment;
    }

    @Override
    public final void a(Object response) {
        // response is ignored
    }
}
