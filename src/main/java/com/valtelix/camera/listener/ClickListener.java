package com.valtelix.camera.listener;

/**
 * Click on a JCameraView control (the left/back button).
 */
public interface ClickListener {

    void onClick();
}
