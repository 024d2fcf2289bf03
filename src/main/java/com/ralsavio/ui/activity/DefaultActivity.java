/*
 * Builds the entry screen that routes the user by stored status and identity values. onCreate
 * makes the window full screen, starts an update check, registers with AppManager, and then calls
 * initView and setListener. Both of those methods read the same stored values and branch on them
 * in the same way. initView decides which entries are visible and how the first one is labelled,
 * and setListener decides where each visible entry navigates. tvWybb opens MainActivity in every
 * case, and the back key needs two presses to exit.
 */
package com.ralsavio.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.valtelix.baseframework.base.AppManager;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.ralsavio.constants.Constants;
import com.ralsavio.dialog.LoadingDialog;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;

/**
 * Entry screen. It picks which role entries to show, and where each one leads, from values read
 * through ValtelixUtils.getEncryptDataByMsg. It also starts an update check and uses a double back
 * press to exit.
 */
public class DefaultActivity extends FragmentActivity {
    /**
     * Exit window in milliseconds: a second back press no more than 2000 ms after the press that
     * showed the hint exits the app.
     */
    private static final int INTERVAL_TIME = 2000;
    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press is
     * always outside the window and only shows the hint.
     */
    private long mFirstPressedBackKeyTime = 0;
    /**
     * These four views are assigned by DefaultActivity_ViewBinding when initView calls
     * ButterKnife.bind, and they stay null until then.
     */
    @BindView(R.id.tvZbry)
    TextView tvZbry;
    @BindView(R.id.tvZcbb)
    TextView tvZcbb;
    @BindView(R.id.tvWybb)
    TextView tvWybb;
    @BindView(R.id.tvZcbm)
    TextView tvZcbm;


    @TargetApi(23)
    private void getPersimmions() {
        // checkSelfPermission exists on Activity only from API 23, which is why the version guard
        // and @TargetApi are both here.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

        }
    }

    /**
     * Binds the views first, because every later branch touches them. The order of the branches
     * matters: status "90" with identity "20" or "30" is checked before identity "40", and only
     * the "40" branch also requires a non-empty USER_ID.
     */
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        String user_zlwsStatus = ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus);
        String tcIdentity = ValtelixUtils.getEncryptDataByMsg(Constants.USER_TCIdentity);
        // Example: status "90" with identity "20" relabels tvZcbb and hides tvZcbm and tvZbry,
        // which leaves tvZcbb and tvWybb on screen.
        if (user_zlwsStatus.equals("90") && tcIdentity.equals("20")) {
            tvZcbb.setText("我是注册保镖");
            tvZcbm.setVisibility(View.GONE);
            tvZbry.setVisibility(View.GONE);
        } else if (user_zlwsStatus.equals("90") && tcIdentity.equals("30")) {
            tvZcbb.setText("我是注册保姆");
            tvZcbm.setVisibility(View.GONE);
            tvZbry.setVisibility(View.GONE);
        } else if (tcIdentity.equals("40") && !TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
            tvZcbb.setVisibility(View.GONE);
            tvZcbm.setVisibility(View.GONE);
            tvZbry.setText("我是总部人员");
        } else if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
            tvZbry.setVisibility(View.GONE);
        } else {
            tvZbry.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the entries left visible by initView their click targets, so it must run after
     * initView has bound the views. An empty USER_ID is tested first here, unlike in initView.
     * Example: status "90" with identity "20" but no user id gets tvZcbb relabelled by initView,
     * yet the tap still goes to LoginActivity.
     */
    private void setListener() {
        tvWybb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DefaultActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        String user_zlwsStatus = ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus);
        String tcIdentity = ValtelixUtils.getEncryptDataByMsg(Constants.USER_TCIdentity);
        // A missing user id sends both tvZcbb and tvZcbm to LoginActivity, whatever the status and
        // identity values are.
        if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
            tvZcbb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DefaultActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
            tvZcbm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DefaultActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
// 我是注册保镖
            if (user_zlwsStatus.equals("90") && tcIdentity.equals("20")) {
                tvZcbb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DefaultActivity.this, ReceivingOrderActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (user_zlwsStatus.equals("90") && tcIdentity.equals("30")) { // 我是注册保姆
                tvZcbb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DefaultActivity.this, ReceivingOrderActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (tcIdentity.equals("40")) {
                tvZbry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DefaultActivity.this, ZbOrderListActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                // In every other logged-in case, tvZcbb opens BaRegisterActivity and tvZcbm gets
                // no listener.
                tvZcbb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DefaultActivity.this, BaRegisterActivity.class);
                        startActivity(intent);
                    }
                });
            }

        }
    }

    /**
     * Example: a press at t=10000 shows the hint and stores 10000. A press at 11500 (difference
     * 1500) then calls AppExit, while a press at 12500 (difference 2500) shows the hint again and
     * stores the new time. A difference of exactly 2000 exits, because the test is strictly
     * greater than.
     */
    @Override
    public void onBackPressed() {
        long current_Time = System.currentTimeMillis();
        if (current_Time - mFirstPressedBackKeyTime > INTERVAL_TIME) {
            Toast.makeText(DefaultActivity.this, R.string.common_again_press_to_exit, Toast.LENGTH_SHORT).show();
            mFirstPressedBackKeyTime = current_Time;
        } else {
            AppManager.getAppManager().AppExit();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.default_login);
        // The check result is delivered to MyCPCheckUpdateCallback, which logs to txtLog and dismisses dialog.
        txtLog = new TextView(this);
        dialog = new ProgressDialog(this);
        BDAutoUpdateSDK.cpUpdateCheck(this, new MyCPCheckUpdateCallback());
        // Registering here lets AppManager.AppExit, called from onBackPressed, reach this
        // activity. onDestroy removes it again.
        AppManager.getAppManager().addActivity(this);
        // initView runs before setListener because it performs the view binding that setListener
        // relies on.
        initView();
        setListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        // Dismissing before the window goes away keeps a showing dialog from outliving its
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Kept as a field so that MyCPCheckUpdateCallback can dismiss it after handling each check
     * result.
     */
    private ProgressDialog dialog;
    /**
     * This view is not attached to the layout. The callbacks use it only as a text buffer, each
     * one appending a line to its current text.
     */
    private TextView txtLog;
    private LoadingDialog loadingDialog;

    /**
     * CP 更新回调
     */
    private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {

        /**
         * 格式化文件大小
         * @param size
         * @return
         */
        private String byteToMb(long size) {
            // Divides by 1048576 and prints two decimals in the default locale. Example: 5242880
            // bytes gives "5.00MB".
            return String.format("%.2fMB", size / (1024 * 1024.0f));
        }

        /**
         * 有可安装的安装包时直接安装，有更新信息时弹出更新对话框。
         *
         * @param responseInfo
         * @param installInfo
         */
        @Override
        public void onCheckUpdateCallback(AppUpdateInfo responseInfo, AppUpdateInfoForInstall installInfo) {
            // A ready install path takes precedence over update info: the package is installed
            // directly and no dialog is shown.
            if (installInfo != null && !TextUtils.isEmpty(installInfo.getInstallPath())) {
                // 有更新，可以安装了
                txtLog.setText(txtLog.getText() + "\n install info: " + installInfo.getAppSName()
                        + ", \nverion=" + installInfo.getAppVersionName()
                        + ", \nchange log=" + installInfo.getAppChangeLog());
                txtLog.setText(txtLog.getText() + "\n we can install the apk file in: " + installInfo.getInstallPath());

                BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), installInfo.getInstallPath());

            } else if (responseInfo != null) {
                AlertDialog.Builder alert = new AlertDialog.Builder(DefaultActivity.this);
                // Uses getAppPathSize when it is positive and the full getAppSize otherwise.
                // Example: a path size of 0 with an app size of 3145728 gives "3.00MB" in the
                // title.
                long size = responseInfo.getAppPathSize() > 0 ? responseInfo.getAppPathSize() : responseInfo.getAppSize();
                // This local AlertDialog hides the ProgressDialog field only inside this block.
                // The dialog can be cancelled unless getForceUpdate() returns 1.
                AlertDialog dialog = alert.setTitle(responseInfo.getAppVersionCode() + ", " + byteToMb(size))
                        .setMessage(Html.fromHtml(responseInfo.getAppChangeLog()))
                        .setPositiveButton("更新", null)
                        .setCancelable(responseInfo.getForceUpdate() != 1)
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                return keyCode == KeyEvent.KEYCODE_BACK;
                            }
                        }).show();

                // Buttons exist only after show(), so the listener is replaced here rather than
                // passed to setPositiveButton. Replacing it also skips the builder's automatic
                // dismiss, which keeps the dialog open after a tap.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BDAutoUpdateSDK.cpUpdateDownloadByAs(DefaultActivity.this);
                    }
                });

                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BDAutoUpdateSDK.cpUpdateDownload(DefaultActivity.this, responseInfo, new UpdateDownloadCallback());
                    }
                });


            } else {
                txtLog.setText(txtLog.getText() + "\n no update.");
            }
            // Runs after every branch. Because the block's local variable is out of scope here,
            // this closes the ProgressDialog field and not the AlertDialog.
            dialog.dismiss();
        }
    }

    /**
     * 应用内下载回调
     */
    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {

        /**
         * A finished download is handed straight to cpUpdateInstall. The other callbacks only
         * append a line to txtLog.
         */
        @Override
        public void onDownloadComplete(String savePath) {
            txtLog.setText(txtLog.getText() + "\n onDownloadComplete: " + savePath);
            BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), savePath);
        }

        @Override
        public void onFail(Throwable error, String content) {
            txtLog.setText(txtLog.getText() + "\n Download onFail: " + content);
        }

        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
            // Every progress event appends a new line, so txtLog grows by one line per event
            // rather than updating a single line.
            txtLog.setText(txtLog.getText() + "\n Download onPercent: " + percent + "%");
        }

        @Override
        public void onStart() {
            txtLog.setText(txtLog.getText() + "\n Download onStart");
        }

        @Override
        public void onStop() {
            txtLog.setText(txtLog.getText() + "\n Download onStop");
        }
    }

    /**
     * Closes the shared ProgressDialog when the check completes. Finding no update does nothing
     * extra.
     */
    private class MyUICheckUpdateCallback implements UICheckUpdateCallback {

        @Override
        public void onCheckComplete() {

            dialog.dismiss();
        }

        @Override
        public void onNoUpdateFound() {
        }
    }

}
