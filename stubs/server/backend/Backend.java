// Replacement of the app's backend for runs and tests (the real one cannot be had). One process on the JDK's
// com.sun.net.httpserver serves both of the app's hosts, the card site (HttpUrl.KBaseUrl) and the loan site
// (HttpUrl.BaseUrl), from one in-memory store. Runs and tests reach it through the JVM proxy setting (see Harness),
// so the app's URLs stay as written. Every refused request is answered HTTP 200 with the failure fields the app's
// code reads; a test or run reads the SMS and captcha codes it "sent" from this object (there is no SMS gateway).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    interface Route {
        Object handle(Req r) throws Exception;
    }

    static {
        System.setProperty("java.awt.headless", "true"); // the captcha and placeholder images are drawn with AWT
    }

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnel;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    Store store = new Store();
    private volatile String examswitch = "0";

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        https.setExecutor(pool);
        https.createContext("/", this::serve);
        tunnel = Tls.tunnel(https.getAddress().getPort(), pool);
        new Accounts(this);
        new CardSite(this);
        new LoanSite(this);
        new Pages(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). Its threads are daemons: it never keeps a JVM alive. */
    public static Backend start(int port) throws IOException {
        final Backend b = new Backend(port);
        Thread starter = new Thread(() -> { // the dispatcher threads inherit the daemon flag of their starter
            b.http.start();
            b.https.start();
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return b;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The port of the CONNECT tunnel to the HTTPS side: the https proxy setting's port. */
    public int tunnelPort() {
        return tunnel.getLocalPort();
    }

    public void stop() throws IOException {
        http.stop(0);
        https.stop(0);
        tunnel.close();
        pool.shutdownNow();
    }

    /** Forgets every user, token, code, card, bill, order, borrow and upload, and sets examswitch back to "0". */
    public synchronized void reset() {
        store = new Store();
        examswitch = "0";
    }

    /** The last SMS code "sent" to this phone, or null. */
    public synchronized String smsCode(String phone) {
        Store.Sms s = store.sms.get(phone);
        return s == null ? null : s.code;
    }

    /** The captcha code of a session: the cookie value, or "NAME=VALUE" as the app keeps it; null if none. */
    public synchronized String captchaCode(String session) {
        int eq = session.indexOf('=');
        return store.captchaBySession.get(eq < 0 ? session : session.substring(eq + 1));
    }

    /**
     * Carries out the repay tasks due by today, as the bank side does on their day (not here otherwise): status "6"
     * (已还款), deducted and repaid now.
     */
    public synchronized void carryOutRepayments() {
        String now = Store.now();
        for (Map<String, String> t : store.repayTasks.values())
            if (!"6".equals(t.get("status")) && t.get("koutime").compareTo(Store.today()) <= 0) {
                t.put("status", "6");
                t.put("statusDes", "已还款");
                t.put("koutime", now);
                t.put("huantime", now);
            }
    }

    /** What home/getversion answers as examswitch: "0" shows the apply and card tabs, anything else hides them. */
    public void setExamswitch(String value) {
        examswitch = value;
    }

    public String examswitch() {
        return examswitch;
    }

    /** Runs the server alone, e.g. `java ... backend.Backend 8080`, for a device pointed at it by a proxy. */
    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on 127.0.0.1:" + b.port() + ", its https through the CONNECT tunnel on 127.0.0.1:" + b.tunnelPort());
        Thread.currentThread().join();
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    void prefix(String pathPrefix, Route r) {
        prefixRoutes.put(pathPrefix, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            Route route = routes.get(r.path);
            if (route == null)
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) if (r.path.startsWith(e.getKey())) route = e.getValue();
            Object out;
            if (route == null) out = null;
            else synchronized (this) {
                out = route.handle(r);
            }
            if (out == null) send(ex, 404, new Req.Reply("text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8)));
            else if (out instanceof Req.Reply) send(ex, 200, (Req.Reply) out);
            else send(ex, 200, Req.Reply.json(out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, new Req.Reply("text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, Req.Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", reply.setCookie);
        ex.sendResponseHeaders(status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---- helpers shared by the handlers ---------------------------------------------------------------------------

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The user whose token is the request's access-token, or null ("" and "null" are no token). */
    Store.User user(Req r) {
        String uid = store.tokens.get(r.p("access-token"));
        return uid == null ? null : store.usersById.get(uid);
    }

    static boolean isPhone(String s) {
        return s.matches("1[3-9]\\d{9}");
    }

    /** A positive amount of yuan with at most two decimals, or null. */
    static java.math.BigDecimal money(String s) {
        if (!s.matches("\\d{1,9}(\\.\\d{1,2})?")) return null;
        java.math.BigDecimal v = new java.math.BigDecimal(s);
        return v.signum() > 0 ? v : null;
    }
}
