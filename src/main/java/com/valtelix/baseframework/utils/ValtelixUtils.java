package com.valtelix.baseframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persistent key/value store (login session and ids handed between screens), kept in
 * one SharedPreferences file. Values are stored as given.
 */
public final class ValtelixUtils {
    private static final String PREFS_NAME = "valtelix_data";

    private ValtelixUtils() {
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or "" when the key is absent (never null).
     */
    public static String getEncryptDataByMsg(String key) {
        Context context = Utils.getContext();
        if (context == null) {
            return "";
        }
        String value = getPrefs(context).getString(key, "");
        return value == null ? "" : value;
    }

    /**
     * Stores the value at once (commit); a null value removes the key.
     */
    public static void putEncryptDataByMsg(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    /**
     * Removes every key (logout).
     */
    public static void clearDataBaseStorageData(Context context) {
        getPrefs(context).edit().clear().commit();
    }
}
