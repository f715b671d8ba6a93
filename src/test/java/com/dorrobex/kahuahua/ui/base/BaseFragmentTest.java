/*
 * Checks BaseFragment's hook order across a view rebuild. The fragment is added, detached and
 * attached again, each with commitNow so the transaction runs at once. The recorded calls show
 * that the rebuilt view runs initView and initData again, while initPresenter runs only the first
 * time.
 */
package com.dorrobex.kahuahua.ui.base;

import android.support.v7.app.AppCompatActivity;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BaseFragmentTest extends AppTestCase {

    /**
     * Records each hook's name in call order in calls; head_view is just a small layout to
     * inflate.
     */
    public static class ProbeFragment extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        public int getContentView() {
            return R.layout.head_view;
        }

        @Override
        public void initView() {
            calls.add("initView");
        }

        @Override
        public void initPresenter() {
            calls.add("initPresenter");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }
    }

    @Test
    public void aRecreatedViewDoesNotRunInitPresenterAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProbeFragment fragment = new ProbeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detach destroys the fragment's view and attach recreates it, which triggers the second
        // initView and initData.
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        assertEquals(Arrays.asList("initView", "initPresenter", "initData", "initView", "initData"), fragment.calls);
    }
}
