/*
 * Traces ad start-up: nothing loads while the config is pending, the first video loads once the
 * queued config arrives, and a later start loads at once.
 */
package com.xo.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Runs in a process of its own, so the ad SDK's config has not loaded yet.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Test
    public void theStartInitsAdsWhichWaitForTheConfigThenLoadAtOnceOnceItHasLoaded() throws Exception {
        Host.start();
        assertTrue(Host.log("TAG").isEmpty());
        Host.idle();
        assertEquals("loadVideoAD", Host.log("TAG").get(0));
        assertTrue(Host.js().get(0).matches("window\\.xo\\.adUtils\\.setVideoADID\\('\\d+'\\)"));

        // The config has already loaded, so this start loads a video without any idle.
        Host.start();
        assertEquals(2, Collections.frequency(Host.log("TAG"), "loadVideoAD"));
    }
}
