// Stand-in for the OkGo 2.x HTTP library (not served by any registry): a cookie store kept in memory only
// (OkGo's default when no store is set).
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {
    /** name|domain|path -> cookie, in the order first received. */
    protected final LinkedHashMap<String, Cookie> cookies = new LinkedHashMap<>();

    protected static String key(Cookie c) {
        return c.name() + "|" + c.domain() + "|" + c.path();
    }

    protected static boolean expired(Cookie c) {
        return c.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> received) {
        for (Cookie c : received) {
            String k = key(c);
            if (!expired(c)) {
                cookies.put(k, c);
                saved(k, c);
            } else if (cookies.remove(k) != null) removed(k);
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : getAllCookie()) if (c.matches(url)) out.add(c);
        return out;
    }

    @Override
    public synchronized List<Cookie> getAllCookie() {
        List<Cookie> out = new ArrayList<>();
        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (expired(c)) {
                it.remove();
                removed(key(c));
            } else out.add(c);
        }
        return out;
    }

    /** Hooks for a persistent subclass. */
    protected void saved(String key, Cookie c) {
    }

    protected void removed(String key) {
    }
}
