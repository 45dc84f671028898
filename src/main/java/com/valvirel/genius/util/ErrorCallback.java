package com.valvirel.genius.util;

import com.a.a.u;
import com.a.a.z;

/**
 * Passed to SmartApiClient.logout; the error is ignored.
 */
final class ErrorCallback implements u.a_2 {

    @Override
    public final void a(z error) {

    }
}
