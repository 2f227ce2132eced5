/* Stand-in for the Cocos engine (com.cocos.lib): there is no game thread or JavaScript here. */
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {
    /**
     * The main looper stands in for the game thread.
     */
    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
