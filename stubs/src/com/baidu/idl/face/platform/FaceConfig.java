// Stand-in for the Baidu face liveness SDK's FaceConfig (com.baidu.idl.face.platform): the
// recogniser's settings. The stood-in recogniser (ui.FaceLivenessActivity) detects nothing, so the
// settings are only kept.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {
    private List<LivenessTypeEnum> mLivenessTypeList;
    private boolean mLivenessRandom;
    private int mLivenessRandomCount;
    private float mBlurnessValue;
    private float mBrightnessValue;
    private int mCropFaceValue;
    private int mHeadPitchValue;
    private int mHeadRollValue;
    private int mHeadYawValue;
    private int mMinFaceSize;
    private float mNotFaceValue;
    private float mOcclusionValue;
    private boolean mCheckFaceQuality;
    private int mFaceDecodeNumberOfThreads;

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
        mLivenessTypeList = livenessTypeList;
    }

    public void setLivenessRandom(boolean livenessRandom) {
        mLivenessRandom = livenessRandom;
    }

    public void setLivenessRandomCount(int livenessRandomCount) {
        mLivenessRandomCount = livenessRandomCount;
    }

    public void setBlurnessValue(float blurnessValue) {
        mBlurnessValue = blurnessValue;
    }

    public void setBrightnessValue(float brightnessValue) {
        mBrightnessValue = brightnessValue;
    }

    public void setCropFaceValue(int cropFaceValue) {
        mCropFaceValue = cropFaceValue;
    }

    public void setHeadPitchValue(int headPitchValue) {
        mHeadPitchValue = headPitchValue;
    }

    public void setHeadRollValue(int headRollValue) {
        mHeadRollValue = headRollValue;
    }

    public void setHeadYawValue(int headYawValue) {
        mHeadYawValue = headYawValue;
    }

    public void setMinFaceSize(int minFaceSize) {
        mMinFaceSize = minFaceSize;
    }

    public void setNotFaceValue(float notFaceValue) {
        mNotFaceValue = notFaceValue;
    }

    public void setOcclusionValue(float occlusionValue) {
        mOcclusionValue = occlusionValue;
    }

    public void setCheckFaceQuality(boolean checkFaceQuality) {
        mCheckFaceQuality = checkFaceQuality;
    }

    public void setFaceDecodeNumberOfThreads(int faceDecodeNumberOfThreads) {
        mFaceDecodeNumberOfThreads = faceDecodeNumberOfThreads;
    }
}
