/*
 * Checks the state App.onCreate leaves behind: the static app reference, Fresco started, and OkGo
 * using a persistent cookie store with its timeouts.
 */
package com.dorrobex.kahuahua.ui.base;

import com.dorrobex.kahuahua.AppTestCase;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.PersistentCookieStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppTest extends AppTestCase {

    @Test
    public void onCreateSetsUpImagesAndNetworking() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app, App.sApp);
        assertSame(app, App.getContext());
        assertTrue(Fresco.hasBeenInitialized());
        assertTrue(OkGo.getInstance().getCookieJar().getCookieStore() instanceof PersistentCookieStore);
        // The timeouts are in milliseconds: 10 s to connect and 60 s to read.
        assertEquals(10000, OkGo.getInstance().getOkHttpClient().connectTimeoutMillis());
        assertEquals(60000, OkGo.getInstance().getOkHttpClient().readTimeoutMillis());
    }
}
