// Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location): receives
// the fixes of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
