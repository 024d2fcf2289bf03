/*
 * Uploads a photo of the bodyguard certificate and advances the registration status. Tapping the
 * image checks permissions and opens CameraActivity, and the captured photo comes back into
 * photosStaff and is shown. Submit runs two requests in a chain: the multipart upload, then an
 * update that sets zlwsStatus to "50". Only when that update returns a non-null Protecter is the
 * status saved locally and the agreement screen opened. One loading dialog spans both requests and
 * is dismissed wherever the chain stops.
 */
package com.ralsavio.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.valtelix.camera.JCameraView;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.SecurityStaff;
import com.ralsavio.bean.UploadImageBean;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IBaRegistZjConstact;
import com.ralsavio.presenter.BaRegistZjPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 保安注册-上传保安证
 */
public class BaRegisterZjActivity extends ABaseActivity implements IBaRegistZjConstact.IBaRegistZjView {

    @BindView(R.id.tvZjPic)
    ImageView tvZjPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private IBaRegistZjConstact.IBaRegistZjPresenter mPresenter;
    /**
     * Null until a photo returns from the camera; submit refuses to upload while it is null.
     */
    private SecurityStaff photosStaff;
    /**
     * Used both as the permission request code and as the request code for CameraActivity.
     */
    private final int GET_PERMISSION_REQUEST = 100;

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_baregisterzj_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("上传保安证");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new BaRegistZjPresenter();
        }
        mPresenter.attachView(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public void setListener() {
        tvZjPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera opens at once when the permissions are already held, otherwise only
                // after the user answers the prompt.
                getPermissions();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photosStaff == null) {
                    ToastUtils.showShort("请上传保安证照片");
                    return;
                }
                UploadImg();
            }
        });
    }

    /**
     * The camera opens only when storage, audio and camera are all granted; otherwise all three
     * are requested and onRequestPermissionsResult carries on.
     */
    private void getPermissions() {
        // Below API 23 permissions are granted at install time, so the camera opens without a
        // check.
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                jumpToCamera();
            } else {
                // All three permissions are requested together even if only one is missing.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            jumpToCamera();
        }
    }

    private void jumpToCamera() {
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra(CameraActivity.CAMERA_TIPS, getString(R.string.feedback_click_to_take_photo));
        // Puts the camera's button in capture-only mode, so this screen gets a still photo.
        intent.putExtra(CameraActivity.CAMERA_STATE, JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        startActivityForResult(intent, GET_PERMISSION_REQUEST);
    }

    /**
     * CameraActivity answers 101 with the photo under "photoBean", or 103 when the camera failed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; a capture replaces any earlier
        // photo.
        if (resultCode == CameraActivity.STATE_CAPTURE) {
            photosStaff = data.getParcelableExtra("photoBean");
            // Glide loads the file from its path and shows ca_image01 if loading fails.
            Glide.with(mContext).load(photosStaff.getPath()).error(R.mipmap.ca_image01).into(tvZjPic);
        }
        if (resultCode == 103) {
            Toast.makeText(this, getString(R.string.common_please_check_camera_permission), Toast.LENGTH_SHORT).show();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes and an empty result array are ignored. The array is empty when the
        // prompt was interrupted.
        if (requestCode != GET_PERMISSION_REQUEST || grantResults.length < 1) {
            return;
        }
        boolean isPermissionOk = true;
        // One denial is enough to block the camera. For example, camera and storage granted but
        // audio denied gives the settings toast.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isPermissionOk = false;
            }
        }
        if (isPermissionOk) {
            jumpToCamera();
        } else {
            Toast.makeText(this, getString(R.string.common_please_go_setting_open_permission), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the certificate photo as the part "filedata" with the user id as a text part. The
     * dialog shown here stays up until the status update has answered.
     */
    private void UploadImg() {
        File file = new File(photosStaff.getPath());
        // The file is sent with the image/jpeg type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("filedata", file.getName(), requestFile);
        // The user id goes as its own text/plain part next to the file part.
        RequestBody custmerId = RequestBody.create(MediaType.parse("text/plain"), ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.uploadZjImages(custmerId, part);
    }

    private void UpdateZjInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        // Status "50" follows the certificate step, just as BaRegisterTelActivity sets "20" after
        // the phone step.
        map.put("zlwsStatus", "50");
        mPresenter.UpdateRegistZjInfo(map);
    }

    @Override
    public void onUploadZjImagesSuccess(UploadImageBean uploadImageBean) {
        // A null body ends the chain here, so the dialog must be closed in this branch.
        if (uploadImageBean != null) {
            UpdateZjInfo();
        } else {
            loadingDialog.dismiss();
            ToastUtils.showShort("上传保安证失败");
        }
    }

    @Override
    public void onUploadZjImagesFailed(String err) {
        loadingDialog.dismiss();
        ToastUtils.showShort(err);
    }

    @Override
    public void onUpdateRegistZjSuccess(Protecter protecter) {
        // The success toast shows even for a null answer, but only a non-null one advances.
        loadingDialog.dismiss();
        ToastUtils.showShort("上传信息成功");
        if (protecter != null) {
            // The local status is set to the value just sent to the server.
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_ZlwsStatus, "50");
            Intent intent = new Intent(mContext, BaRegisterAgreeActivity.class);
            startActivityForResult(intent, 100);
            finish();
        }
    }

    @Override
    public void onUpdateRegistZjFailed(String err) {
        loadingDialog.dismiss();
        ToastUtils.showShort(err);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super clears the presenter's subscriptions, so late answers do not
        // reach a finished screen.
        mPresenter.detachView();
        super.onDestroy();
    }
}
