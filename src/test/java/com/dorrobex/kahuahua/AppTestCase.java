package com.dorrobex.kahuahua;

import com.facebook.soloader.SoLoader;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Harness;

/** Runs a test in the app as the manifest starts it (App as the application); the host's set-up only. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMultiDex.class)
public abstract class AppTestCase {
    @BeforeClass
    public static void soLoaderTestMode() {
        // Fresco's native libraries are Android ELF files the JVM cannot load
        SoLoader.setInTestMode();
    }

    @BeforeClass
    public static void backendTrusted() {
        // sets javax.net.ssl.trustStore to the backend's key before a test's first TLS client takes its trust
        Harness.start();
    }
}
