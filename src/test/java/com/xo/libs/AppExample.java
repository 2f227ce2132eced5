/*
 * Asserts nothing; it prints the log and each simulated call so that a run can be read by eye.
 */
package com.xo.libs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host's part: launches the app's activity and makes the calls that the game's
 * JavaScript makes, printing the log. Run with: mvn -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Host.start();
        // This idle lets the posted config load run, so the ads have loaded before the first call.
        Host.idle();
        for (String name : new String[]{"loadBanner", "showInterstitialAD", "showVideoAD", "showVideoAD"}) {
            System.out.println("JS calls NativeADUtils." + name + "()");
            Host.call(name);
            // Each call's posted work runs before the next name, so every call sees the state the
            // previous one left.
            Host.idle();
        }
    }
}
