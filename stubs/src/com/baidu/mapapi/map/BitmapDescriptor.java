// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map): names the image of a
// marker by its resource id; nothing is decoded since nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
