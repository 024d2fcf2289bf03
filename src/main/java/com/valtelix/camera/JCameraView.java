/*
 * Shows a live camera preview in a full-size SurfaceView, with a photo view, tip, capture button
 * and back button stacked above it, and turns a capture into a rotated Bitmap for the listener.
 * Three conditions gate the preview: the camera is open (onResume), the surface exists
 * (surfaceCreated) and no preview is running. startPreviewCallback checks all three, so whichever
 * event comes last starts the preview. A non-null mCaptureBitmap means a picture is on screen, and
 * onResume and surfaceCreated then leave the preview off until resetState clears it. onPause
 * releases the camera and nulls mCamera, so the next onResume opens it again.
 */
package com.valtelix.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtelix.camera.listener.ClickListener;
import com.valtelix.camera.listener.ErrorListener;
import com.valtelix.camera.listener.JCameraListener;

import java.io.IOException;
import java.util.List;

/**
 * Camera screen view: a live preview of the back camera (android.hardware.Camera), a tip line, a
 * capture button and a back button. A taken picture is handed to JCameraListener.captureSuccess;
 * a camera that cannot be opened is reported to ErrorListener.onError. The host activity forwards
 * its onResume/onPause, which open and release the camera. Only pictures are taken here.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * setFeatures and resetState test only for BUTTON_STATE_ONLY_RECORDER, which hides the capture
     * button; the other values leave it shown.
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private SurfaceView mSurfaceView;
    private ImageView mPhoto;
    private TextView mTip;
    private TextView mCapture;

    private Camera mCamera;
    /**
     * Sensor rotation in degrees from CameraInfo.orientation (0, 90, 180 or 270); it sets the
     * preview's display orientation and rotates each captured bitmap.
     */
    private int mCameraOrientation;
    /**
     * True only when openCamera found no back camera and fell back to camera 0, which faces front.
     */
    private boolean mFrontCamera;
    private boolean mSurfaceReady;
    /**
     * Set after startPreview; cleared when a picture is taken, the surface goes or the camera is
     * released. takePicture ignores taps while it is false, so a second tap during a capture does
     * nothing.
     */
    private boolean mPreviewing;
    private Bitmap mCaptureBitmap;

    private int mFeatures = BUTTON_STATE_BOTH;
    private String mSaveVideoPath;
    private int mMediaQuality;

    private ErrorListener mErrorLisenter;
    private JCameraListener mJCameraLisenter;
    private ClickListener mLeftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Children are added bottom to top: FrameLayout draws later children over earlier ones, so the
     * photo hides the preview and the tip and buttons stay above the photo.
     */
    private void initView(Context context) {
        setBackgroundColor(Color.BLACK);

        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPhoto = new ImageView(context);
        mPhoto.setBackgroundColor(Color.BLACK);
        mPhoto.setVisibility(GONE);
        addView(mPhoto, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setGravity(Gravity.CENTER);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        tipParams.topMargin = dp(48);
        addView(mTip, tipParams);

        mCapture = new TextView(context);
        mCapture.setText("拍照");
        mCapture.setTextColor(Color.BLACK);
        mCapture.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        mCapture.setBackground(circle);
        mCapture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        LayoutParams captureParams = new LayoutParams(dp(72), dp(72), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = dp(48);
        addView(mCapture, captureParams);

        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setPadding(dp(16), dp(16), dp(16), dp(16));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        backParams.leftMargin = dp(24);
        backParams.bottomMargin = dp(60);
        addView(back, backParams);
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 1.33, dp(48) is 63.84 + 0.5 = 64.34,
     * truncated to 64.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ----------------------------------------------------------------- settings from the host

    /**
     * Folder for recorded videos.
     */
    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    /**
     * BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. The capture
     * button is shown unless only recording is asked for.
     */
    public void setFeatures(int state) {
        mFeatures = state;
        mCapture.setVisibility(state == BUTTON_STATE_ONLY_RECORDER ? GONE : VISIBLE);
    }

    /**
     * Video bit rate for recording.
     */
    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        mErrorLisenter = errorLisenter;
    }

    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
        mJCameraLisenter = jCameraLisenter;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        mLeftClickListener = clickListener;
    }

    // ----------------------------------------------------------------- lifecycle

    /**
     * Opens the camera and starts the preview; reports onError when there is no camera to open.
     */
    public void onResume() {
        // Reuses a camera that is already open, so a repeated onResume without onPause does not
        // open it twice.
        if (mCamera == null) {
            mCamera = openCamera();
        }
        if (mCamera == null) {
            if (mErrorLisenter != null) {
                mErrorLisenter.onError();
            }
            return;
        }
        // Front cameras use (360 - orientation) % 360: a front sensor at 270 gives 90, and one at
        // 0 gives 360 % 360 = 0. A back camera uses the sensor value as is.
        mCamera.setDisplayOrientation(mFrontCamera ? (360 - mCameraOrientation) % 360 : mCameraOrientation);
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // The focus mode is set only when the camera lists it as supported; otherwise the
        // parameters are left alone, since setParameters rejects values the camera does not
        // support.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(parameters);
        }
        // While a picture is shown the preview stays off, so coming back to the screen keeps the
        // photo until resetState.
        if (mCaptureBitmap == null) {
            startPreviewCallback();
        }
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void onPause() {
        if (mCamera != null) {
            // The preview is stopped before release. mPreviewing is cleared even when no camera
            // was open, so the next surfaceCreated or onResume can start a preview.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        mPreviewing = false;
    }

    /**
     * The back camera, else the first one; null when the device has none or it cannot be opened.
     */
    private Camera openCamera() {
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Stays 0 when no camera faces back, so the first camera is used.
        int cameraId = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        // Re-read for the chosen id: when the loop finds no back camera, info holds the last
        // camera's data, not camera 0's.
        Camera.getCameraInfo(cameraId, info);
        mFrontCamera = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        mCameraOrientation = info.orientation;
        try {
            // Camera.open throws RuntimeException when the camera is in use or cannot be
            // connected; returning null makes onResume report onError.
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void takePicture() {
        if (mCamera == null || !mPreviewing) {
            return;
        }
        // Cleared before takePicture because the camera stops its preview for the capture;
        // startPreviewCallback restarts a preview only while this flag is false.
        mPreviewing = false;
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // A missing or undecodable JPEG goes straight back to the live preview, and the
                // listener is not told.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    resetState(0);
                    return;
                }
                // The JPEG is rotated by the sensor angle: at 90 degrees a 4000x3000 image becomes
                // 3000x4000, which showPicture then treats as vertical.
                if (mCameraOrientation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(mCameraOrientation);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                // Height >= width counts as vertical, so a square picture is also centre-cropped.
                showPicture(bitmap, bitmap.getHeight() >= bitmap.getWidth());
                // The listener gets the bitmap as soon as it is shown; this flow has no separate
                // confirm step.
                confirmState(0);
            }
        });
    }

    // ----------------------------------------------------------------- SurfaceHolder.Callback

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If onResume has already opened the camera, this call is the one that starts the preview.
        mSurfaceReady = true;
        if (mCaptureBitmap == null) {
            startPreviewCallback();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here; the camera stays open until onPause.
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
        mPreviewing = false;
    }

    // ----------------------------------------------------------------- state

    /**
     * Drops the shown picture and goes back to the live preview.
     */
    public void resetState(int deletemode) {
        // Clearing the bitmap also lets later onResume and surfaceCreated calls restart the
        // preview.
        mCaptureBitmap = null;
        mPhoto.setImageBitmap(null);
        mPhoto.setVisibility(GONE);
        mCapture.setVisibility(mFeatures == BUTTON_STATE_ONLY_RECORDER ? GONE : VISIBLE);
        // mPreviewing is false after a capture, so this restarts the preview when the camera and
        // surface are still there.
        startPreviewCallback();
    }

    /**
     * Hands the shown picture to the JCameraListener.
     */
    public void confirmState(int takemode) {
        // Does nothing when no picture is shown or no listener is set.
        if (mCaptureBitmap != null && mJCameraLisenter != null) {
            mJCameraLisenter.captureSuccess(mCaptureBitmap);
        }
    }

    public void showPicture(Bitmap bitmap, boolean isVertical) {
        mCaptureBitmap = bitmap;
        // Vertical pictures fill the view and are cropped at the edges. Other pictures are scaled
        // to fit whole, with black bars from mPhoto's background.
        mPhoto.setScaleType(isVertical ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        mPhoto.setImageBitmap(bitmap);
        mPhoto.setVisibility(VISIBLE);
        mCapture.setVisibility(GONE);
    }

    public void setTip(String tip) {
        // A null tip is shown as empty text.
        mTip.setText(tip == null ? "" : tip);
    }

    /**
     * Starts the preview once both the camera and the surface are there.
     */
    public void startPreviewCallback() {
        if (mCamera == null || !mSurfaceReady || mPreviewing) {
            return;
        }
        try {
            // If the surface cannot take the preview, onError is reported and mPreviewing stays
            // false, so a later call can try again.
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
        } catch (IOException e) {
            if (mErrorLisenter != null) {
                mErrorLisenter.onError();
            }
            return;
        }
        mCamera.startPreview();
        mPreviewing = true;
    }
}
