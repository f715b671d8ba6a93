/*
 * Opens KWebActivity with the Bundle its callers pass and checks that it loads the given URL in
 * its WebView and shows the title; with a null URL it loads nothing but still shows the title.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class KWebActivityTest extends AppTestCase {

    /** Opens the page as its callers do: a Bundle "bundle" with url and title. */
    private static KWebActivity open(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        // The url and title travel inside a Bundle under the key "bundle", not as separate extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KWebActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(KWebActivity.class, intent).setup().get();
    }

    private static String loaded(KWebActivity activity) {
        // Robolectric's shadow WebView remembers the last URL passed to loadUrl; null means
        // nothing was loaded.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void loadsTheUrlUnderItsTitle() {
        KWebActivity activity = open(HttpUrl.KURL_SHOUMSG, "收款说明");

        assertEquals(HttpUrl.KURL_SHOUMSG, loaded(activity));
        assertEquals("收款说明", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anUnfilledSlotShowsItsTitleAndLoadsNothing() {
        KWebActivity activity = open(null, "闪电借");

        assertNull(loaded(activity));
        assertEquals("闪电借", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
