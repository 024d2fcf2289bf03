// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk), an update service. It has no
// newer version of the app: a check answers "no update" (both arguments null), later on the main
// thread as the service's answer would come, and a download fails.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class BDAutoUpdateSDK {

    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(null, null);
            }
        });
    }

    public static void cpUpdateDownload(Context context, AppUpdateInfo info, CPUpdateDownloadCallback callback) {
        String content = "没有可下载的更新";
        callback.onFail(new IllegalStateException(content), content);
    }

    /**
     * The app market has no newer version either, so there is nothing to open.
     */
    public static void cpUpdateDownloadByAs(Context context) {
    }

    /**
     * Hands the package file to the system installer.
     */
    public static void cpUpdateInstall(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
