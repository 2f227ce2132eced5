/*
 * Keeps one identifier per install in the private SharedPreferences file xo, under the key uuid,
 * reached through the activity that XO holds.
 */
package com.xo.libs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UUIDUtils {
    private static final String KEY_UUID = "uuid";

    /**
     * A random UUID made on the first call and kept in the app's SharedPreferences, so every later
     * call returns the same one.
     */
    public static String getUUID() {
        SharedPreferences preferences = XO.getInstance().getActivity()
                .getSharedPreferences("xo", Context.MODE_PRIVATE);
        String uuid = preferences.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply saves to disk later but updates the in-memory preferences now, so an immediate
            // second call already finds the value.
            preferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
