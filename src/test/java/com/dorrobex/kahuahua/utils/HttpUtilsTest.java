/*
 * Tests HttpUtils' callback order over real loopback sockets. A JDK HttpServer on a free port
 * answers a POST, and a port with nothing listening refuses a GET. recorder writes each callback
 * into calls. awaitAfter runs the Robolectric main looper until onAfter arrives, since the
 * callbacks are posted there from the request's thread. The expected order is before, then success
 * or error, then after.
 */
package com.dorrobex.kahuahua.utils;

import android.content.Context;
import android.os.Looper;

import com.dorrobex.kahuahua.AppTestCase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HttpUtilsTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by recorder and awaitAfter; JUnit's instance per test keeps the lists apart.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Records each callback as a string, success with its body, so the whole order is compared in
     * one assert.
     */
    private final OnHttpCallBack recorder = new OnHttpCallBack() {
        @Override
        public void onBefore() {
            calls.add("before");
        }

        @Override
        public void onSuccess(String body) {
            calls.add("success " + body);
        }

        @Override
        public void onError(Exception e) {
            calls.add("error");
        }

        @Override
        public void onAfter() {
            calls.add("after");
        }
    };

    @Test
    public void postSendsTheFormAndReportsSuccessThenAfter() throws Exception {
        final List<String> received = new ArrayList<>();
        // Port 0 lets the system pick a free port; backlog 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Runs on the server's thread and records the method and form body, checked after the
            // server stops.
            received.add(exchange.getRequestMethod() + " " + read(exchange.getRequestBody()));
            byte[] body = "{\"code\":\"0\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // getAddress().getPort() gives the port the system picked.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
            HttpUtils.post(context, url, Collections.singletonMap("uid", "7"), recorder);
            awaitAfter();
        } finally {
            server.stop(0);
        }

        // The one-entry map goes out as the form body uid=7.
        assertEquals(Collections.singletonList("POST uid=7"), received);
        assertEquals(Arrays.asList("before", "success {\"code\":\"0\"}", "after"), calls);
    }

    @Test
    public void refusedConnectionReportsErrorThenAfter() throws Exception {
        int port;
        // Binds a free port and closes it at once, so nothing listens there and the connection is
        // refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }

        HttpUtils.get(context, "http://127.0.0.1:" + port + "/", recorder);
        awaitAfter();

        assertEquals(Arrays.asList("before", "error", "after"), calls);
    }

    /** The callbacks are posted to the main looper: run it until onAfter has come. */
    private void awaitAfter() throws InterruptedException {
        // A 10-second deadline ends the loop if onAfter never comes, letting the assert fail
        // instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains("after") && System.currentTimeMillis() < end) {
            // idle runs the callbacks posted so far; the sleep gives the request thread time to
            // post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
