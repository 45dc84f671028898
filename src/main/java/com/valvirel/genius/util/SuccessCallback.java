package com.valvirel.genius.util;

import com.a.a.u;

/**
 * Passed to SmartApiClient.logout; the response is ignored.
 */
final class SuccessCallback implements u.b_2 {

    @Override
    public final void a(Object response) {

    }
}
