package com.valtelix.camera.listener;

/**
 * Camera failures reported by JCameraView.
 */
public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
