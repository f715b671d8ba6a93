// Replacement of the app's backend for runs and tests: its TLS side. The app's hosts are https, so the server also
// answers on an HTTPS port behind a CONNECT tunnel (the JVM's https.proxyHost/https.proxyPort point at the tunnel),
// with a key for those hosts that the JDK's keytool makes once per JVM and javax.net.ssl.trustStore trusts.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;

import org.conscrypt.Conscrypt;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Tls {
    private static final String PASSWORD = "backend";
    private static final String HOSTS = "SAN=dns:www.loanapp.example,dns:www.cardapp.example";

    private Tls() {
    }

    /** The server's context. The first call in a JVM makes the key and sets the JVM's trust store to its certificate. */
    static synchronized SSLContext serverContext() throws IOException {
        String dir = System.getProperty("backend.tls"); // a system property, so the class loaders of one test run share the key
        if (dir == null) {
            Path d = Files.createTempDirectory("backend-tls");
            String keys = d.resolve("server.p12").toString(), cert = d.resolve("server.crt").toString(), trust = d.resolve("trust.p12").toString();
            keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=backend",
                    "-ext", HOSTS, "-storetype", "PKCS12", "-keystore", keys, "-storepass", PASSWORD);
            keytool("-exportcert", "-alias", "backend", "-keystore", keys, "-storepass", PASSWORD, "-file", cert);
            keytool("-importcert", "-noprompt", "-alias", "backend", "-file", cert, "-storetype", "PKCS12", "-keystore", trust, "-storepass", PASSWORD);
            System.setProperty("javax.net.ssl.trustStore", trust);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("backend.tls", dir = d.toString());
        }
        try (InputStream in = Files.newInputStream(Paths.get(dir, "server.p12"))) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            // Conscrypt, which Robolectric also puts first for the app: the JDK's own TLS fails to start once it is
            SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void keytool(String... args) throws IOException {
        String[] command = new String[args.length + 1];
        command[0] = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, command, 1, args.length);
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    /** A CONNECT tunnel on a free loopback port: each connection, once its CONNECT head is read, is joined to the port. */
    static ServerSocket tunnel(int port, ExecutorService pool) throws IOException {
        ServerSocket tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    pool.execute(() -> join(client, port, pool));
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-tunnel");
        acceptor.setDaemon(true);
        acceptor.start();
        return tunnel;
    }

    private static void join(Socket client, int port, ExecutorService pool) {
        try {
            InputStream in = client.getInputStream();
            String end = "\r\n\r\n";
            for (int matched = 0; matched < end.length(); ) {
                int b = in.read();
                if (b < 0) throw new IOException("no CONNECT head");
                matched = b == end.charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), port);
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            pool.execute(() -> copy(server, client));
            copy(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies until either side ends, then closes both. */
    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // the other side closed first
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
