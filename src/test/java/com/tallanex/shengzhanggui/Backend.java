package com.tallanex.shengzhanggui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/** Starts the backend stand-in once per sandbox and points ActionOfUrl at it; waits on the app's background tasks. */
final class Backend {
    private static BackendServer server;

    static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            String host = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("szg.base", host + "szg_partner/");
            for (int i = 1; i <= 4; i++) {
                System.setProperty("szg.host" + i, host);
            }
        }
        return server;
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        fail("condition not met in time");
    }
}
