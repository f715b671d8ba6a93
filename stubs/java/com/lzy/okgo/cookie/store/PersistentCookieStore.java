// Stand-in for the OkGo 2.x HTTP library (not served by any registry): a cookie store kept in memory and in the
// SharedPreferences "okgo_cookie" of OkGo's context, so cookies outlive the process. OkGo.init must run first.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore extends MemoryCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        prefs = OkGo.getContext().getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        // Each value is "<domain> <Set-Cookie form of the cookie>"; parse it back against that domain.
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String v = String.valueOf(e.getValue());
            int sp = v.indexOf(' ');
            HttpUrl url = sp > 0 ? HttpUrl.parse("http://" + v.substring(0, sp) + "/") : null;
            Cookie c = url == null ? null : Cookie.parse(url, v.substring(sp + 1));
            if (c == null || expired(c)) prefs.edit().remove(e.getKey()).apply();
            else cookies.put(key(c), c);
        }
    }

    @Override
    protected void saved(String key, Cookie c) {
        prefs.edit().putString(key, c.domain() + " " + c.toString()).apply();
    }

    @Override
    protected void removed(String key) {
        prefs.edit().remove(key).apply();
    }
}
