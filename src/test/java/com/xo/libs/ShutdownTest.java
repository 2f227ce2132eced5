/*
 * Destroys the activity while the stub's config load is still queued, then idles and expects no
 * TAG entry, so a config that arrives late starts nothing.
 */
package com.xo.libs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs in a process of its own, so the ad SDK's config has not loaded yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ShutdownTest {
    @Test
    public void aConfigThatLoadsAfterOnDestroyStartsNoAdLoad() throws Exception {
        ActivityController<AppActivity> app = Host.start();
        app.destroy();
        Host.idle();
        assertTrue(Host.log("TAG").isEmpty());
    }
}
