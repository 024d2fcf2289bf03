package com.ralsavio.services;

import android.content.Context;

/**
 * The application's location service. AppApplication makes one with the application context;
 * no caller uses more of it (each screen runs its own LocationClient).
 */
public class LocationService {

    public LocationService(Context context) {
    }
}
