/*
 * Application startup that registers the WeChat API and keeps it in the static Sapi, then turns on
 * KLog. Inside one try block it creates the location service, gets the vibrator and initializes
 * the Baidu map SDK. An exception there is logged, and the process keeps running.
 */
package com.ralsavio.base;

import android.content.Context;
import android.os.Vibrator;

import com.baidu.mapapi.SDKInitializer;
import com.valtelix.baseframework.base.BaseApplication;
import com.valtelix.baseframework.utils.KLog;
import com.ralsavio.services.LocationService;
import com.alvetor.cacbodyguardapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class AppApplication extends BaseApplication {
    public LocationService locationService;
    public Vibrator mVibrator;
    /**
     * Static so other classes can reach the WeChat API without holding the Application instance.
     */
    public static IWXAPI Sapi;
    /**
     * 微信开放平台的应用ID和密钥
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    public void onCreate() {
        super.onCreate();
        Sapi = WXEntryActivity.initWeiXin(AppApplication.this, APP_ID);
        KLog.init(true);// true为开发模式
        // An exception stops the remaining steps. For example, if the LocationService constructor
        // throws, mVibrator stays null and SDKInitializer.initialize is never run.
        try {
            locationService = new LocationService(AppApplication.getInstance());
            mVibrator = (Vibrator) getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
    }
}
