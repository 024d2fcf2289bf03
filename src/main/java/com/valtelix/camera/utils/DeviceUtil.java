/*
 * Gives a device label: the manufacturer and model joined by one space.
 */
package com.valtelix.camera.utils;

import android.os.Build;

public class DeviceUtil {

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
