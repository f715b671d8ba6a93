/*
 * Checks BaseActivity's start-up order with ProbeActivity: views are bound before initPresenter
 * runs and initView runs after it. It also checks that ActivityCollector.finishAll finishes every
 * screen that was opened.
 */
package com.dorrobex.kahuahua.ui.base;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.utils.ActivityCollector;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseActivityTest extends AppTestCase {

    @Test
    public void bindsBeforeInitPresenterThenInitViewAndFinishAllClosesIt() {
        ProbeActivity first = Robolectric.buildActivity(ProbeActivity.class).setup().get();
        ProbeActivity second = Robolectric.buildActivity(ProbeActivity.class).setup().get();

        // "bound=true" means tvName was already set by ProbeActivity$$ViewBinder when
        // initPresenter ran.
        assertEquals(Arrays.asList("initPresenter bound=true", "initView"), first.calls);

        ActivityCollector.finishAll();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
