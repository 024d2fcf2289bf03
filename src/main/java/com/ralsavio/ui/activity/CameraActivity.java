/*
 * Opens a full-screen, portrait JCameraView for taking a photo or recording a video and hands the
 * result back to the caller through setResult. Intent extras set which capture buttons are shown,
 * the media quality and a hint text; init applies them to the view, then setListener wires the
 * callbacks. A saved photo path or a recorded video path is wrapped in a SecurityStaff extra named
 * "photoBean" with result code STATE_CAPTURE or STATE_RECORDER. A camera error returns code 103,
 * and the left button just finishes. Pause and resume are forwarded to the camera view.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.base.AppManager;
import com.valtelix.baseframework.utils.KLog;
import com.valtelix.baseframework.utils.ToastUtils;
import com.valtelix.camera.JCameraView;
import com.valtelix.camera.listener.ClickListener;
import com.valtelix.camera.listener.ErrorListener;
import com.valtelix.camera.listener.JCameraListener;
import com.valtelix.camera.utils.DeviceUtil;
import com.valtelix.camera.utils.FileUtil;
import com.ralsavio.bean.SecurityStaff;
import com.ralsavio.constants.Constants;
import com.alvetor.cacbodyguardapp.R;

public class CameraActivity extends AppCompatActivity
{
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;
    //回调Activity返回参数State:
    public static final int STATE_CAPTURE   = 0x65;
    /**
     * These are result codes, not extras: 0x65 (101) marks a photo and 0x66 (102) a video,
     * distinct from the error code 103.
     */
    public static final int STATE_RECORDER = 0x66;

    //Activity携带参数State:
    public static final String CAMERA_STATE = "CameraActivity_camera_state";
    /**
     * Keys the caller sets in the intent extras; init reads them.
     */
    public static final String CAMERA_QUALITY = "CameraActivity_camera_quality";
    public static final String CAMERA_TIPS = "CameraActivity_camera_tips";

    private String mPath, mVideoPath;
    private int mCallBackState;
    private int mState, mQuality;
    private String mTips;//手势提示
    private SecurityStaff mStaff;

    private void init()
    {
        Bundle bundle = this.getIntent().getExtras();
        // A missing key gives BUTTON_STATE_BOTH, quality 1600000 and an empty tip; with no extras
        // at all, mState and mQuality stay 0 and mTips stays null.
        if (bundle != null)
        {
            mState = bundle.getInt(CAMERA_STATE, JCameraView.BUTTON_STATE_BOTH);
            mQuality = bundle.getInt(CAMERA_QUALITY, 1600000);
            mTips = bundle.getString(CAMERA_TIPS, "");
        }
        KLog.e("mState=" + mState + ";mTips=" + mTips);
        jCameraView.setSaveVideoPath(Constants.PATH_VIDEO);
        jCameraView.setFeatures(mState);
        jCameraView.setTip(mTips);
        jCameraView.setMediaQuality(mQuality);
    }

    private void setListener()
    {
        //相机错误监听
        jCameraView.setErrorLisenter(new ErrorListener()
        {
            @Override
            public void onError()
            {
                KLog.e("camera error");
                Intent intent = new Intent();
                // Result code 103 tells the caller the camera failed; the intent carries no data.
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError()
            {
                // A missing audio permission only shows a toast; the screen stays open.
                ToastUtils.showShort(R.string.camera_permisson_recode_request);
            }
        });

        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener()
        {
            @Override
            public void captureSuccess(Bitmap bitmap)
            {
                mCallBackState = STATE_CAPTURE;
                // The bitmap is written under Constants.PATH_VIDEO_RELATIVE, and the returned path
                // is what the caller receives.
                mPath = FileUtil.saveBitmap(Constants.PATH_VIDEO_RELATIVE, bitmap);
                //回调
                mStaff = new SecurityStaff();
                mStaff.setPath(mPath);
                Intent intent = new Intent();
                // Only one of the two paths is set on the SecurityStaff, so the caller tells a
                // photo from a video by the result code.
                intent.putExtra("photoBean", mStaff);
                setResult(mCallBackState, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap bitmap)
            {
                // The recording's preview bitmap is not returned; only the saved video URL is.
                mVideoPath = url;
                mCallBackState = STATE_RECORDER;
                //回调
                mStaff = new SecurityStaff();
                mStaff.setVideoPath(mVideoPath);
                Intent intent = new Intent();
                intent.putExtra("photoBean", mStaff);
                setResult(mCallBackState, intent);
                finish();
            }
        });

        //左边按钮点击事件
        jCameraView.setLeftClickListener(new ClickListener()
        {
            @Override
            public void onClick()
            {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });

        KLog.e(DeviceUtil.getDeviceModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //重置 VM 策略
        if (Build.VERSION.SDK_INT >= 24)
        {
            // An empty VmPolicy replaces any VM policy set earlier, so no VM violations are
            // detected in this process from here on.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view must exist before ButterKnife.bind, and binding must precede init and
        // setListener, which both use jCameraView.
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        // Registered with the app's activity stack here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        init();
        setListener();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pause and resume are forwarded to the camera view after the activity's own handling.
        jCameraView.onPause();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume()
    {
        super.onResume();
        jCameraView.onResume();
    }

    /**
     * 全屏显示
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        // From API 19 the immersive sticky flags hide the status and navigation bars, which
        // reappear briefly on a swipe; older versions only hide the status bar.
        if (Build.VERSION.SDK_INT >= 19)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }
}
