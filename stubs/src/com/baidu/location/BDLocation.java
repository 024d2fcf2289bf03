// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one fix of the device
// (see LocationClient for where its values come from).
package com.baidu.location;

public class BDLocation {
    private final double mLatitude;
    private final double mLongitude;
    private final String mAddrStr;

    BDLocation(double latitude, double longitude, String addrStr) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAddrStr = addrStr;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /**
     * The address, or null when the option did not ask for it or none is known.
     */
    public String getAddrStr() {
        return mAddrStr;
    }

    /**
     * Accuracy radius in metres: the stood-in device reports exact positions.
     */
    public float getRadius() {
        return 0f;
    }

    /**
     * Heading in degrees: the stood-in device reports none (0).
     */
    public float getDirection() {
        return 0f;
    }
}
