/*
 * A full-screen, portrait activity hosts a JCameraView for taking a photo or recording a video,
 * then returns the result to its caller. onCreate binds the view and registers the activity with
 * AppManager. init then configures the camera view from the launching intent's extras, and
 * setListener wires up its callbacks. A saved photo path or a recorded video path is wrapped in a
 * SecurityStaff under the "photoBean" extra and returned with STATE_CAPTURE or STATE_RECORDER as
 * the result code before the activity finishes. Camera errors return result code 103, and the left
 * button only finishes.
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

public class CameraVideoActivity extends AppCompatActivity
{
    /**
     * Extra keys read in init.
     */
    public static final String CAMERA_QUALITY = "CameraActivity_camera_quality";
    public static final String CAMERA_STATE = "CameraActivity_camera_state";
    public static final String CAMERA_TIPS = "CameraActivity_camera_tips";
    /**
     * Result codes passed to setResult in the capture and record callbacks.
     */
    public static final int STATE_CAPTURE = 1001;
    public static final int STATE_RECORDER = 102;
    /**
     * Result code of the last capture or recording, either STATE_CAPTURE or STATE_RECORDER, set
     * just before it is passed to setResult.
     */
    private int mCallBackState;
    private String mPath;
    private int mQuality;
    private SecurityStaff mStaff;
    private int mState;
    private String mTips;
    private String mVideoPath;
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;

    /**
     * Needs jCameraView bound first. The fallbacks BUTTON_STATE_BOTH, 80000 and an empty tip apply
     * only when extras exist but lack a key; with no extras at all the fields keep their Java
     * defaults of 0, 0 and null, and those reach the camera view.
     */
    private void init() {
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.mState = extras.getInt(CAMERA_STATE, JCameraView.BUTTON_STATE_BOTH);
            this.mQuality = extras.getInt(CAMERA_QUALITY, 80000);
            this.mTips = extras.getString(CAMERA_TIPS, "");
        }
        KLog.e("mState=" + this.mState + ";mTips=" + this.mTips);
        // Recordings go under Constants.PATH_VIDEO, while captureSuccess saves photos through
        // FileUtil with Constants.PATH_VIDEO_RELATIVE.
        this.jCameraView.setSaveVideoPath(Constants.PATH_VIDEO);
        this.jCameraView.setFeatures(this.mState);
        this.jCameraView.setTip(this.mTips);
        this.jCameraView.setMediaQuality(this.mQuality);
    }

    private void setListener() {
        this.jCameraView.setErrorLisenter(new ErrorListener() {
            // A missing audio permission only shows a toast; unlike onError, the activity stays
            // open.
            public void AudioPermissionError() {
                ToastUtils.showShort(R.string.camera_permisson_recode_request);
            }

            public void onError() {
                KLog.e("camera error");
                final Intent intent = new Intent();
                // The caller gets result code 103 with an empty intent, which differs from both
                // STATE_ codes.
                CameraVideoActivity.this.setResult(103, intent);
                CameraVideoActivity.this.finish();
            }
        });
        this.jCameraView.setJCameraLisenter(new JCameraListener() {
            public void captureSuccess(final Bitmap bitmap) {
                CameraVideoActivity.this.mCallBackState = STATE_CAPTURE;
                // The bitmap is written to a file and only its path goes back, set as path on the
                // SecurityStaff.
                CameraVideoActivity.this.mPath = FileUtil.saveBitmap(Constants.PATH_VIDEO_RELATIVE, bitmap);
                CameraVideoActivity.this.mStaff = new SecurityStaff();
                CameraVideoActivity.this.mStaff.setPath(CameraVideoActivity.this.mPath);
                final Intent intent = new Intent();
                intent.putExtra("photoBean", CameraVideoActivity.this.mStaff);
                CameraVideoActivity.this.setResult(CameraVideoActivity.this.mCallBackState, intent);
                CameraVideoActivity.this.finish();
            }
            
            public void recordSuccess(final String url, final Bitmap bitmap) {
                // The video path comes straight from the camera view and is set as videoPath,
                // leaving path unset on this SecurityStaff.
                CameraVideoActivity.this.mVideoPath = url;
                CameraVideoActivity.this.mCallBackState = STATE_RECORDER;
                CameraVideoActivity.this.mStaff = new SecurityStaff();
                CameraVideoActivity.this.mStaff.setVideoPath(CameraVideoActivity.this.mVideoPath);
                final Intent intent = new Intent();
                intent.putExtra("photoBean", CameraVideoActivity.this.mStaff);
                CameraVideoActivity.this.setResult(CameraVideoActivity.this.mCallBackState, intent);
                CameraVideoActivity.this.finish();
            }
        });
        this.jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Finishing without setResult gives the caller the default RESULT_CANCELED.
                CameraVideoActivity.this.finish();
            }
        });
        KLog.e(DeviceUtil.getDeviceModel());
    }

    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above, installs a VM policy with no checks enabled, replacing any VM
            // policy set before.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.activity_cameravideo);
        // Binding must come before init and setListener, since both use jCameraView.
        ButterKnife.bind(this);
        // Added to AppManager here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        this.init();
        this.setListener();
    }

    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected void onPause() {
        super.onPause();
        // Forwards the activity's pause to the camera view; onResume below forwards the matching
        // resume.
        this.jCameraView.onPause();
    }

    protected void onResume() {
        super.onResume();
        this.jCameraView.onResume();
    }

    protected void onStart() {
        super.onStart();
        // Immersive full screen where available, otherwise just hide the status bar
        if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            return;
        }
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    protected void onStop() {
        super.onStop();
    }
}
