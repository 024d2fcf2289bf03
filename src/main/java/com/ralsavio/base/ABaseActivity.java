/*
 * Base screen that wraps a subclass's layout in the shared activity_base shell, which has a
 * HeaderHelper header, a base_content FrameLayout and a footer with Home and Mine buttons.
 * onCreate sets the shell and header visibility, inflates the subclass layout, creates three
 * reusable dialogs and runs ButterKnife.bind. It then calls initData and setListener, and only
 * after that wires and shows or hides the footer. Subclasses turn the header or footer off by
 * overriding isShowHeader or isShowFooter. setFaceConfig pushes face-detection thresholds into the
 * FaceSDKManager singleton, and showErrorLocationDialog reuses okDialog for a one-button message.
 */
package com.ralsavio.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.valtelix.baseframework.base.BaseActivity;
import com.ralsavio.constants.Constants;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.ralsavio.dialog.MessageOkDialog;
import com.ralsavio.ui.activity.DefaultActivity;
import com.ralsavio.ui.activity.MineInfoActivity;
import com.ralsavio.utils.HeaderHelper;
import com.alvetor.cacbodyguardapp.R;

public abstract class ABaseActivity extends BaseActivity {
    protected HeaderHelper mHeader;
    protected LoadingDialog loadingDialog;
    protected MessageOkDialog okDialog;
    protected MessageOkCancelDialog okCancelDialog;

    /**
     * Called from onCreate after initData, when views are bound and the dialogs exist.
     */
    public abstract void setListener();

    public abstract void initData();

    /**
     * Inflates with no parent and then adds the result as the child of base_content in the shell
     * layout.
     */
    private void initRootView(int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        FrameLayout base_content = (FrameLayout) findViewById(R.id.base_content);
        base_content.addView(inflater.inflate(layoutResId, null));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * 是否要头部
     */
    public boolean isShowHeader() {
        return true;
    }
    /**
     * Returning false hides the footer, but its Home and Mine listeners are still attached.
     */
    public boolean isShowFooter() {
        return true;
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public int getTranslucentColor() {
        return R.color.themeColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base);
        mHeader = (HeaderHelper) findViewById(R.id.base_header);
        mHeader.setVisibility(isShowHeader() ? View.VISIBLE : View.GONE);
        // This must run before ButterKnife.bind, because the subclass's views exist only after its
        // layout is added to base_content.
        initRootView(setLayoutResouceId());
        loadingDialog = new LoadingDialog(mContext);
        okDialog = new MessageOkDialog(mContext);
        okCancelDialog = new MessageOkCancelDialog(mContext);
        ButterKnife.bind(this);
        // Views and dialogs are ready by this point, so initData can use them.
        initData();
        setListener();

        // The footer and its tvMine and tvHome children must exist in the shell whatever
        // isShowFooter returns, because they are looked up before the visibility is applied.
        View footer = findViewById(R.id.footer);
        LinearLayout tvMine = (LinearLayout) footer.findViewById(R.id.tvMine);
        LinearLayout tvHome = (LinearLayout) footer.findViewById(R.id.tvHome);
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DefaultActivity.class);
                // The new screen is started and this one is finished, so the current screen is
                // removed from the back stack.
                startActivityForResult(intent, 100);
                finish();
            }
        });
        tvMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineInfoActivity.class);
                startActivityForResult(intent, 100);
                finish();
            }
        });
        footer.setVisibility(isShowFooter() ? View.VISIBLE : View.GONE);
    }

    /**
     * 配置人脸识别参数
     */
    protected void setFaceConfig() {
        // Reads the SDK's current config, overrides the fields below and writes it back. onCreate
        // never calls this, so a subclass must call it itself before face capture.
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        faceConfig.setLivenessTypeList(Constants.livenessList);
        faceConfig.setLivenessRandom(Constants.isLivenessRandom);
        // 模糊度
        faceConfig.setBlurnessValue(0.5f);
        // 光照
        faceConfig.setBrightnessValue(40f);
        // 裁剪人脸大小
        faceConfig.setCropFaceValue(400);
        // 人脸pitch，roll，yaw角度
        faceConfig.setHeadPitchValue(10);
        faceConfig.setHeadRollValue(10);
        faceConfig.setHeadYawValue(10);
        // 最小检测人脸
        faceConfig.setMinFaceSize(200);
        faceConfig.setNotFaceValue(0.6f);
        // 人脸遮挡
        faceConfig.setOcclusionValue(0.5f);
        faceConfig.setCheckFaceQuality(true);

        // One liveness action is requested per check, and the list comes from
        // Constants.livenessList.
        faceConfig.setLivenessRandomCount(1);
        faceConfig.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
    }
    /**
     * okDialog is created in onCreate, so this works only after onCreate has run. Each call hides
     * the title bar and sets the button text to common_i_known.
     */
    protected void showErrorLocationDialog(String message) {
        okDialog.setMsgText(message);
        okDialog.setTitleBarVisible(false);
        okDialog.setOkText(getString(R.string.common_i_known));
        okDialog.show();
    }
}
