// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): how a
// LocationClient reports. Only the scan span and the address request change what it does.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean isNeedAddress;

    public LocationClientOption() {
    }

    /**
     * The stood-in device has one source of fixes; there is no GPS to switch.
     */
    public void setOpenGps(boolean openGps) {
    }

    /**
     * The stood-in device reports the coordinates it is given, whatever the type.
     */
    public void setCoorType(String coorType) {
    }

    /**
     * Milliseconds between fixes; below 1000 only one fix is reported per start().
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /**
     * The stood-in device reports no heading (BDLocation.getDirection() is 0).
     */
    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
