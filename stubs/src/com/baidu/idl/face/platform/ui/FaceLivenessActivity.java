// Stand-in for the Baidu face liveness SDK's FaceLivenessActivity (com.baidu.idl.face.platform.ui),
// a camera and a recogniser. Once shown (its first onResume), it reports, later on the main
// thread, onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", map) with mIsCompletion true. The
// map holds one captured image under "bestImage0": a 1x1 white PNG as Base64 without line
// breaks (what Base64Utils.decode(s, 2) reads back).
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected boolean mIsCompletion = false;
    private boolean mDetecting = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDetecting) {
            return;
        }
        mDetecting = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                HashMap<String, String> base64ImageMap = new HashMap<>();
                base64ImageMap.put("bestImage0", captureImage());
                mIsCompletion = true;
                onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", base64ImageMap);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Called once the check has ended; subclasses act on the result.
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }

    private static String captureImage() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
