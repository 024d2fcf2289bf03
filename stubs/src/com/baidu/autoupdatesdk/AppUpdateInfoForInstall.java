// Stand-in for the Baidu auto-update SDK's AppUpdateInfoForInstall (com.baidu.autoupdatesdk): a
// downloaded update ready to install. The stood-in update service never has one (see
// BDAutoUpdateSDK), so none is made.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
    private String mInstallPath;
    private String mAppSName;
    private String mAppVersionName;
    private String mAppChangeLog;

    private AppUpdateInfoForInstall() {
    }

    public String getInstallPath() {
        return mInstallPath;
    }

    public String getAppSName() {
        return mAppSName;
    }

    public String getAppVersionName() {
        return mAppVersionName;
    }

    public String getAppChangeLog() {
        return mAppChangeLog;
    }
}
