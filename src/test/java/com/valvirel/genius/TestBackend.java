package com.valvirel.genius;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.valvirel.backend.SmartApiServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Test helper: the backend stand-in on the port of the app's setting, once per test run, and waiting for answers. */
public final class TestBackend {
    private static SmartApiServer server;

    private TestBackend() {
    }

    /** Starts the backend stand-in where R.string.smartapi_base_url points, if it is not running yet. */
    public static synchronized SmartApiServer start() throws Exception {
        if (server == null) {
            Context context = RuntimeEnvironment.getApplication();
            server = new SmartApiServer(Uri.parse(context.getString(R.string.smartapi_base_url)).getPort());
            server.start();
        }
        return server;
    }

    /** Runs the main looper (where Volley and the IM answer) until done holds or about five seconds pass. */
    public static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }
}
