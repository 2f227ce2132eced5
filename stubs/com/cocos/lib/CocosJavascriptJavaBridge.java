/* Stand-in for the Cocos engine (com.cocos.lib): there is no game thread or JavaScript here. */
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    /**
     * No JavaScript runs here: each script is written to the log, which shows what the game's
     * JavaScript would receive.
     */
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
