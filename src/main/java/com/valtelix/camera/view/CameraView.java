/*
 * Declares the callbacks a camera screen implements for previews, captured pictures, video
 * playback, tips and focus requests at a touched point.
 */
package com.valtelix.camera.view;

import android.graphics.Bitmap;

public interface CameraView {

    void resetState(int deletemode);

    void confirmState(int takemode);

    void showPicture(Bitmap bitmap, boolean isVertical);

    void playVideo(Bitmap firstFrame, String url);

    void stopVideo();

    void setTip(String tip);

    void startPreviewCallback();

    boolean handlerFoucs(float x, float y);
}
