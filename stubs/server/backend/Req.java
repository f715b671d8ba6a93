// Replacement of the app's backend for runs and tests: one HTTP request as the handlers see it (host, normalised
// path, query + form + multipart fields, uploaded files, cookies) and the non-JSON reply type.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final String method, host, path;
    final boolean secure;
    /** Query fields first, then body fields (a body field wins over a query field of the same name). */
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> cookies = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        secure = ex instanceof HttpsExchange;
        URI uri = ex.getRequestURI(); // absolute when the request came through the proxy setting
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h != null && !h.isEmpty() ? h : uri.getHost() != null ? uri.getHost() : "localhost";
        String p = uri.getRawPath() == null ? "/" : uri.getRawPath().replaceAll("/{2,}", "/");
        path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        parseForm(uri.getRawQuery());
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) for (String c : cookie.split(";")) {
            int eq = c.indexOf('=');
            if (eq > 0) cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) parseMultipart(body, type);
        else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8));
    }

    /** The first present value among the names, trimmed; "" when none. */
    String p(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null) return v.trim();
        }
        return "";
    }

    String baseUrl() {
        return (secure ? "https://" : "http://") + host;
    }

    private void parseForm(String s) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s; // the app puts EditText values into URLs unencoded: keep them as typed
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4, to = next - 2; // the CRLF before the next delimiter
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null && to >= from) {
                byte[] content = new byte[to - from];
                System.arraycopy(body, from, content, 0, content.length);
                if (filename != null) files.put(name, content);
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String part : head.split(";|\r\n")) {
            part = part.trim();
            if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] needle, int from) {
        outer:
        for (int i = from; i <= a.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (a[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A reply that is not JSON: a page, an image, or a JSON reply that also sets the session cookie. */
    static final class Reply {
        final String type;
        final byte[] body;
        String setCookie;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Reply json(Object o) {
            return new Reply("application/json; charset=utf-8", JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }
}
