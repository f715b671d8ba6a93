// Stand-in for the OkGo 2.x HTTP library (not served by any registry): where the cookie jar keeps cookies.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    /** Keeps cookies received from url, replacing those with the same name, domain and path; expired ones are removed. */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies to send to url. */
    List<Cookie> loadCookie(HttpUrl url);

    /** Every unexpired cookie, oldest first. */
    List<Cookie> getAllCookie();
}
