package com.valtelix.baseframework.utils;

import android.content.Context;

/**
 * Holds the application context for the helpers that take no Context argument.
 */
public final class Utils {
    private static Context sContext;

    private Utils() {
    }

    /**
     * Called once by BaseApplication.onCreate.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /**
     * The application context, or null before init (for example in a test without the Application).
     */
    public static Context getContext() {
        return sContext;
    }
}
