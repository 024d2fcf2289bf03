/*
 * Collects a guard's personal details and a photo of a no-crime certificate, then submits them
 * through the presenter. initData reads the "sign" extra; when it is "20", it asks the presenter
 * for the stored record, and the callback fills empty fields and keeps the stored image in Fzimg.
 * Tapping the picture checks permissions, then opens CameraActivity; the captured SecurityStaff is
 * kept in photosStaff and previewed. Submit checks the fields, then either uploads the photo first
 * (its success callback sets Fzimg and calls UploadInfo) or calls UploadInfo directly. A
 * successful info update saves status "40" locally and moves on to BaRegisterZjActivity.
 */
package com.ralsavio.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.KLog;
import com.valtelix.baseframework.utils.ToastUtils;
import com.valtelix.camera.JCameraView;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.SecurityStaff;
import com.ralsavio.bean.UploadImageBean;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IBaRegisterInfoConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.BaRegisterInfoPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 信息采集
 */

public class BaRegisterInfoActivity extends ABaseActivity implements
        IBaRegisterInfoConstact.IBaRegisterInfoView {
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.etBirthDay)
    TextView etBirthDay;
    @BindView(R.id.etWeight)
    TextView etWeight;
    @BindView(R.id.etHeight)
    TextView etHeight;
    @BindView(R.id.tvChoosePic)
    ImageView tvChoosePic;
    @BindView(R.id.tvSSubmit)
    TextView tvSSubmit;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvWfzPic)
    ImageView tvWfzPic;
    /**
     * Created in initData and attached to this view; every network request and its callback goes
     * through it.
     */
    private IBaRegisterInfoConstact.IBaRegisterInfoPresenter mPresenter;
    /**
     * Mode flag from the launching intent: "20" means a second submission that preloads saved
     * data, and any other value means a first submission that needs a new photo. It stays empty
     * when the intent has no extras.
     */
    private String sign = "";
    /**
     * Image reference sent as fzimgurl. It is filled either from the stored record in
     * onGetCustomerIdSuccess or from the upload result in onUploadFzImagesSuccess.
     */
    private String Fzimg = "";

    /**
     * Sends the captured photo as a JPEG multipart part named filedata, with the user id as a
     * plain-text part. It shows the loading dialog, which stays up through the chained info update
     * until a later callback dismisses it. It needs photosStaff to be non-null, and both callers
     * check that first.
     */
    private void UploadImg() {
        String path = photosStaff.getPath();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("filedata", file.getName(), requestFile);
        RequestBody custmerId = RequestBody.create(MediaType.parse("text/plain"), ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.uploadFzImages(custmerId, part);
    }

    /**
     * Binds the views and creates the loading dialog. For name, birth date and address, a locally
     * stored value fills the field and locks it; an empty stored value leaves the field editable.
     */
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_NAME))) {
            etName.setEnabled(true);
        } else {
            etName.setEnabled(false);
            etName.setText(ValtelixUtils.getEncryptDataByMsg(Constants.USER_NAME));
        }

        if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_BIRTH))) {
            etBirthDay.setEnabled(true);
        } else {
            etBirthDay.setEnabled(false);
            etBirthDay.setText(ValtelixUtils.getEncryptDataByMsg(Constants.USER_BIRTH));
        }
        if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ADDRESS))) {
            etAddress.setEnabled(true);
        } else {
            etAddress.setEnabled(false);
            etAddress.setText(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ADDRESS));
        }

    }

    private String mCurrentTips;
    /**
     * Photo taken in this session, or null until CameraActivity returns a capture. The submit
     * handler uses it to decide whether an image upload must come before the info update.
     */
    private SecurityStaff photosStaff;
    /**
     * Request code shared by the permission request in getPermissions and the check in
     * onRequestPermissionsResult.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    private int mCurrentMode = JCameraView.BUTTON_STATE_ONLY_CAPTURE;

    /**
     * On API 23 and later, opens the camera only when storage, audio and camera permissions are
     * all granted; otherwise it requests all three at once and onRequestPermissionsResult
     * continues the flow. Below 23 there are no runtime permissions, so it goes straight to the
     * camera.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                jumpToCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            jumpToCamera();
        }
    }

    /**
     * Starts CameraActivity in capture-only mode. onActivityResult handles the reply by result
     * code, not by this request code.
     */
    private void jumpToCamera() {
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra(CameraActivity.CAMERA_TIPS, getString(R.string.feedback_click_to_take_photo));
        intent.putExtra(CameraActivity.CAMERA_STATE, JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        startActivityForResult(intent, 100);
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_registinfo_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("上传信息");
        mHeader.setBackText(getString(R.string.back));
        // With no extras, sign keeps its empty default, which counts as a first submission.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sign = bundle.getString("sign");
        }
        if (mPresenter == null) {
            mPresenter = new BaRegisterInfoPresenter();
        }
        mPresenter.attachView(this);
        // Only second submissions fetch the saved record, passing status "40"; the reply arrives
        // in onGetCustomerIdSuccess.
        if (sign.equals("20")) {
            mPresenter.requestCustmerId(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "40");
        }

        // onGetCustomerIdSuccess fills name, birth date and address only while they are empty, so
        // values set here from local storage take priority over the fetched record.
        initView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setListener() {
        tvChoosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentTips = getString(R.string.feedback_click_to_take_photo);
                mCurrentMode = JCameraView.BUTTON_STATE_ONLY_CAPTURE;
                getPermissions();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {                     // 提交 开始采集
            @Override
            public void onClick(View view) {
                // Checks name, address, birth date, height and weight in that order, and stops at
                // the first empty one with a toast asking for it.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showShort("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText())) {
                    ToastUtils.showShort("请填写籍贯");
                    return;
                }
                if (TextUtils.isEmpty(etBirthDay.getText())) {
                    ToastUtils.showShort("请填写出生日期");
                    return;
                }
                if (TextUtils.isEmpty(etHeight.getText())) {
                    ToastUtils.showShort("请填写身高");
                    return;
                }
                if (TextUtils.isEmpty(etWeight.getText())) {
                    ToastUtils.showShort("请填写体重");
                    return;
                }
                if (!sign.equals("20")) {                      // 不等于20 提交保卫的内容为  首次提交
                    // A first submission always needs a new capture, because there is no stored
                    // image to reuse.
                    if (photosStaff == null) {
                        ToastUtils.showShort("请上传无犯罪证明记录");
                        return;
                    }
                    UploadImg();               // 上传无犯罪记录中心  图片

                } else {                        // 等于 20 提交保卫的内容为 二次提交
                    // A second submission may reuse the stored image. It is refused only when
                    // there is no new capture and Fzimg is empty or equals the fixed URL string
                    // compared here. For example, no capture with an empty Fzimg shows the toast,
                    // while no capture with any other stored value goes straight to UploadInfo.
                    if (photosStaff == null && (TextUtils.isEmpty(Fzimg) || Fzimg.equals("https://www.host.example/"))) {
                        ToastUtils.showShort("请上传无犯罪证明记录");
                        return;
                    } else { // 重新上传过
                        if (photosStaff == null) {               // 没有重新选择图片 只用更新详细信息  直接点击提交走的
                            UploadInfo();
                        } else {          // 重新选择了图片  提交走的
                            UploadImg();
                        }
                    }
                }
            }
        });

        // Opens the ID step with sign "20" and closes this screen.
        tvSSubmit.setOnClickListener(new View.OnClickListener() {      // 开始采集
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaRegisterIDActivity.class);
                intent.putExtra("sign", "20");
                startActivityForResult(intent, 100);
                finish();
            }
        });
    }

    /**
     * Acts on result codes only. STATE_CAPTURE stores the SecurityStaff from the photoBean extra
     * and previews its file, showing a fallback image if loading fails. Code 103 shows a toast
     * about the camera permission.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CameraActivity.STATE_CAPTURE) {
            SecurityStaff bean = data.getParcelableExtra("photoBean");
            KLog.e("staff=" + bean.toString());
            this.photosStaff = bean;
            Glide.with(mContext).load(photosStaff.getPath()).error(R.mipmap.ca_image01).into(tvWfzPic);
        }

        if (resultCode == 103) {
            Toast.makeText(this, getString(R.string.common_please_check_camera_permission), Toast.LENGTH_SHORT).show();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores other request codes and empty results, which can happen when the permission
        // request is interrupted.
        if (requestCode != GET_PERMISSION_REQUEST || grantResults.length < 1) {
            return;
        }

        // The three indices match the order of the permissions requested in getPermissions:
        // storage, audio, camera. All three must be granted.
        boolean isPermissionOk = grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED;

        if (isPermissionOk) {
            jumpToCamera();
        } else {
            Toast.makeText(this, getString(R.string.common_please_go_setting_open_permission), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the form map from the user id, the fixed status "40", the five text fields as entered
     * and the current Fzimg, then passes it to the presenter. On the upload path, Fzimg is set
     * just before this is called, so the new image is what gets sent.
     */
    public void UploadInfo() {                 // 上传信息

        Map<String, String> parms = new HashMap<>();
        parms.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        parms.put("zlwsStatus", "40");
        parms.put("name", etName.getText().toString());
        parms.put("csdata", etBirthDay.getText().toString());
        parms.put("address", etAddress.getText().toString());
        parms.put("yheight", etHeight.getText().toString());
        parms.put("yweight", etWeight.getText().toString());
        parms.put("fzimgurl", Fzimg);
        mPresenter.UpdateRegistInfo(parms);

    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    /**
     * Fills the form from the stored record. The image preview and Fzimg are always replaced,
     * name, birth date and address only fill empty fields, and height and weight are overwritten.
     */
    @Override
    public void onGetCustomerIdSuccess(Protecter protecter) {
        loadingDialog.dismiss();
        if (protecter != null) {
            Glide.with(mContext).load(protecter.getImages()).error(R.mipmap.ca_image01).into(tvWfzPic);
            if (TextUtils.isEmpty(etName.getText())) {
                etName.setText(protecter.getName());
            }
            if (TextUtils.isEmpty(etBirthDay.getText())) {
                etBirthDay.setText(protecter.getBirthDay());
            }
            if (TextUtils.isEmpty(etAddress.getText())) {
                etAddress.setText(protecter.getAddress());
            }
            etHeight.setText(protecter.getHeight());
            etWeight.setText(protecter.getWeight());
            Fzimg = protecter.getImages();
        }
    }

    @Override
    public void onGetCustomerIdFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Only a non-null record saves status "40" locally, opens the next step and closes this
     * screen. A null record leaves the user here after the success toast.
     */
    @Override
    public void onUpdateRegistInfoSuccess(Protecter protecter) {
        loadingDialog.dismiss();
        ToastUtils.showShort("上传信息成功");
        if (protecter != null) {
            Intent intent = new Intent(mContext, BaRegisterZjActivity.class);
            ValtelixUtils.putEncryptDataByMsg(this, Constants.USER_ZlwsStatus, "40");
            startActivityForResult(intent, 100);
            finish();
        }
    }

    @Override
    public void onUpdateRegistInfoFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    /**
     * On a non-null result, records the uploaded image name in Fzimg and chains to UploadInfo, so
     * the form is sent only after the image is stored. The loading dialog from UploadImg is left
     * for the update callbacks to dismiss.
     */
    @Override
    public void onUploadFzImagesSuccess(UploadImageBean bean) {
        if (bean != null) {
            if (!sign.equals("20")) {
                Fzimg = bean.getName();
            } else if (sign.equals("20")) {
                if (photosStaff != null) {
                    Fzimg = bean.getName();
                }
            }
            UploadInfo();
        }
    }

    @Override
    public void onUploadFzImagesFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
        KLog.e(msg);
    }
}
