package com.valtelix.camera.listener;

import android.graphics.Bitmap;

/**
 * Results of JCameraView: a taken picture or a recorded video.
 */
public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
