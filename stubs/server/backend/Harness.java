// Replacement of the app's backend for runs and tests: starts the one server of this JVM (class loader) on a free
// loopback port and points the JVM's HTTP and HTTPS proxy settings at it, so the app's own URLs (www.cardapp.example,
// www.loanapp.example) reach it unchanged through OkHttp, HttpURLConnection, Glide and Fresco.
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class Harness {
    private static Backend server;

    private Harness() {
    }

    /** Starts the server once (later calls return the same one), sets http.proxyHost/http.proxyPort to it and https.proxyHost/https.proxyPort to its tunnel. */
    public static synchronized Backend start() {
        if (server == null) {
            try {
                server = Backend.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
        System.clearProperty("http.nonProxyHosts"); // the JDK default (localhost|127.*) never names the app's hosts
        return server;
    }

    /** The started server with all its state forgotten: for a test's set-up. */
    public static Backend fresh() {
        Backend b = start();
        b.reset();
        return b;
    }
}
