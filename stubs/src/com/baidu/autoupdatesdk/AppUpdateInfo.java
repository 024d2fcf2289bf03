// Stand-in for the Baidu auto-update SDK's AppUpdateInfo (com.baidu.autoupdatesdk): an update on
// offer. The stood-in update service never offers one (see BDAutoUpdateSDK), so none is made.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
    private int mAppVersionCode;
    private String mAppChangeLog;
    private long mAppSize;
    private long mAppPathSize;
    private int mForceUpdate;

    private AppUpdateInfo() {
    }

    public int getAppVersionCode() {
        return mAppVersionCode;
    }

    public String getAppChangeLog() {
        return mAppChangeLog;
    }

    public long getAppSize() {
        return mAppSize;
    }

    public long getAppPathSize() {
        return mAppPathSize;
    }

    public int getForceUpdate() {
        return mForceUpdate;
    }
}
