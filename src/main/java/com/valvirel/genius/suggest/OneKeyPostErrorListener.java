package com.valvirel.genius.suggest;

import com.a.a.z;

/**
 * Passed to submitUserSource. The fragment field is never read.
 */
final class OneKeyPostErrorListener implements com.a.a.u.a_2 {

    final OneKeyFragment fragment;

    OneKeyPostErrorListener(OneKeyFragment oneKeyFragment) {
        fragment = oneKeyFragment;
    }

    @Override
    public final void a(z error) {
        // error is ignored
    }
}
