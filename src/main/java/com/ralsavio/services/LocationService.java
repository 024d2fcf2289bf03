package com.ralsavio.services;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The application's location client (Baidu), set up with the app's usual options (GPS, bd09ll,
 * address) but not started.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(30 * 1000);
        option.setIsNeedAddress(true);
        client.setLocOption(option);
    }
}
