// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map renderer cannot be had, so the map
// is a plain view whose BaiduMap keeps what it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /**
     * The plain map view needs no native engine, so there is nothing to load here.
     */
    public static void initialize(Context context) {
    }
}
