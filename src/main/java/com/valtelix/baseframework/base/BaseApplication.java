package com.valtelix.baseframework.base;

import android.app.Application;

import com.valtelix.baseframework.utils.Utils;

/**
 * Application base: keeps the instance and hands the context to Utils.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
    }
}
