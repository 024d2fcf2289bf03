/*
 * Lets the user photograph the front and back of an ID card, upload them and then move on to
 * BaRegisterInfoActivity. Tapping an image view passes a runtime permission check and opens a
 * camera screen. The captured photo comes back through onActivityResult and is kept in photosStaff
 * (front) or photosStaff01 (back). Submitting uploads the front first through the presenter; when
 * a back photo is also present, the front's success callback starts the back upload. Each path
 * that finishes stores a status value and leaves for the info screen, and the "sign" extra decides
 * whether photos may be missing and whether earlier images are loaded.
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
import com.ralsavio.constracts.IBaRegistIdConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.BaRegistIdPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaRegisterIDActivity extends ABaseActivity implements IBaRegistIdConstact.IBaRegistIdView {

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvUpIDF)
    ImageView tvUpIDF;
    @BindView(R.id.tvUpIDZ)
    ImageView tvUpIDZ;
    /**
     * Serves both as the permission request code and as the request code of every
     * startActivityForResult call here, so onActivityResult tells results apart by resultCode, not
     * by this code.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    private int mCurrentMode = JCameraView.BUTTON_STATE_ONLY_CAPTURE;
    private SecurityStaff photosStaff, photosStaff01;
    private String mCurrentTips, mImageUrl;
    // The side ("10" front, "20" back) whose camera opens once the permissions are granted.
    private String mPermissionId = "10";
    /**
     * Read from the "sign" intent extra in initData: "20" lets the user submit with either photo
     * or none, any other value requires both, and "20" or "100" also loads earlier images.
     */
    private String sign = "";
    private IBaRegistIdConstact.IBaRegistIdPresenter mPresenter;

    /**
     * Uploads the back photo as a multipart "filedata" JPEG part plus a text part "20" and the
     * encrypted user id, with the reply arriving in onUploadIdImages01Success or
     * onUploadIdImages01Failed. It shows no loading dialog itself, because after a front upload
     * the dialog from UploadImgZ is still up. Requires photosStaff01 to be non-null.
     */
    private void UploadImgF() {
        String path = photosStaff01.getPath();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("filedata", file.getName(), requestFile);
        RequestBody size = RequestBody.create(MediaType.parse("text/plain"), "20");
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        mPresenter.uploadIdImages01(size, fileName, body);
    }

    /**
     * Builds the same request for the front photo with the text part "10" and shows the loading
     * dialog, which the front callbacks or the chained back upload later dismiss. Requires
     * photosStaff to be non-null.
     */
    private void UploadImgZ() {
        String path = photosStaff.getPath();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("filedata", file.getName(), requestFile);
        RequestBody size = RequestBody.create(MediaType.parse("text/plain"), "10");
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.uploadIdImages(size, fileName, body);
    }

    /**
     * Opens the camera for side id only once storage, audio and camera permissions are all held;
     * below API 23 they are granted at install, so it goes straight to the camera.
     */
    private void getPermissions(String id) {
        if (Build.VERSION.SDK_INT >= 23) {
            int hasPerWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasPerAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int hasPerCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasPerWrite == PackageManager.PERMISSION_GRANTED && hasPerAudio == PackageManager.PERMISSION_GRANTED && hasPerCamera == PackageManager.PERMISSION_GRANTED) {
                jumpToCamera(id);
            } else {
                // Kept because onRequestPermissionsResult receives no id and must reopen the
                // camera for the side that was tapped.
                mPermissionId = id;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            jumpToCamera(id);
        }
    }


    /**
     * Binds the annotated views and creates the loading dialog; setListener and the upload methods
     * dereference these, so this must run before them.
     */
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }


    /**
     * The front ("10") uses CameraActivity and the back ("20") CameraVideoActivity;
     * onActivityResult relies on their separate capture result codes to know which side was shot.
     * Any other id opens nothing.
     */
    private void jumpToCamera(String id) {
        if (id.equals("10")) {
            Intent intent = new Intent(mContext, CameraActivity.class);
            intent.putExtra(CameraActivity.CAMERA_TIPS, getString(R.string.feedback_click_to_take_photo));
            intent.putExtra(CameraActivity.CAMERA_STATE, JCameraView.BUTTON_STATE_ONLY_CAPTURE);
            startActivityForResult(intent, GET_PERMISSION_REQUEST);
        } else if (id.equals("20")) {
            Intent intent = new Intent(mContext, CameraVideoActivity.class);
            intent.putExtra(CameraVideoActivity.CAMERA_TIPS, getString(R.string.feedback_click_to_take_photo));
            intent.putExtra(CameraVideoActivity.CAMERA_STATE, JCameraView.BUTTON_STATE_ONLY_CAPTURE);
            startActivityForResult(intent, GET_PERMISSION_REQUEST);
        }

    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_registid_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("上传身份证");
        mHeader.setBackText(getString(R.string.back));

        Bundle bundleSign = this.getIntent().getExtras();
        if (bundleSign != null) {
            this.sign = bundleSign.getString("sign");
        }
        // The presenter is created only if absent; attachView registers this activity for its
        // callbacks.
        if (mPresenter == null) {
            mPresenter = new BaRegistIdPresenter();
        }
        mPresenter.attachView(this);
        // Load the previously uploaded ID images
        if (sign.equals("100") || sign.equals("20")) {
            mPresenter.requestCustmerId(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "30");
        }


        initView();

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

        tvUpIDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCurrentTips = getString(R.string.feedback_click_to_take_photo);
                mCurrentMode = JCameraView.BUTTON_STATE_ONLY_CAPTURE;
                getPermissions("10");

            }
        });

        //上传证件反面照片
        tvUpIDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentTips = getString(R.string.feedback_click_to_take_photo);
                mCurrentMode = JCameraView.BUTTON_STATE_ONLY_CAPTURE;
                getPermissions("20");
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With sign "20" photos are optional: with none it goes straight to the info
                // screen carrying the sign; with the front only it calls UploadImgZ; with the back
                // only UploadImgF; with both UploadImgZ, whose success then uploads the back.
                if (sign.equals("20")) {
                    if (photosStaff == null && photosStaff01 == null) {
                        Intent intent = new Intent(mContext, BaRegisterInfoActivity.class);
                        intent.putExtra("sign", sign);
                        startActivityForResult(intent, GET_PERMISSION_REQUEST);
                        finish();
                    } else if (photosStaff != null && photosStaff01 == null) {
                        UploadImgZ();
                    } else if (photosStaff == null && photosStaff01 != null) {
                        UploadImgF();
                    } else {
                        UploadImgZ();
                    }

                } else {
                        // Otherwise both sides are required, the front checked first, each missing
                        // one reported by a toast; with both present the front upload starts the
                        // chain.
                        if (photosStaff == null) {
                            ToastUtils.showShort("请上传身份证正面照片");
                        } else if (photosStaff01 == null) {
                            ToastUtils.showShort("请上传身份证反面照片");

                        } else {
                            UploadImgZ();
                        }
                    }


            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result carries a SecurityStaff parcel under "photoBean"; its path is shown in the
        // matching image view, with a placeholder if loading fails. A new capture of the same side
        // replaces the earlier photo.
        if (resultCode == CameraActivity.STATE_CAPTURE) {
            SecurityStaff staff = data.getParcelableExtra("photoBean");
            KLog.e("staff=" + staff.toString());
            photosStaff = staff;
            Glide.with(mContext).load(photosStaff.getPath()).error(R.mipmap.ca_image01).into(tvUpIDZ);
        }
        if (resultCode == CameraVideoActivity.STATE_CAPTURE) {
            SecurityStaff staff = data.getParcelableExtra("photoBean");
            KLog.e("staff=" + staff.toString());
            photosStaff01 = staff;
            Glide.with(mContext).load(photosStaff01.getPath()).error(R.mipmap.ca_image01).into(tvUpIDF);
        }
        if (resultCode == 103) {
            Toast.makeText(this, getString(R.string.common_please_check_camera_permission), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetCustomerIdFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onGetCustomerIdSuccess(Protecter data) {
        loadingDialog.dismiss();
        if (data != null) {
            Glide.with(mContext).load(data.getImages()).error(R.mipmap.ca_image01).into(tvUpIDZ);
            Glide.with(mContext).load(data.getTel()).error(R.mipmap.ca_image01).into(tvUpIDF);

        }


    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order requested in getPermissions: storage, audio, camera. Each
        // denial adds one to PermissionSize; for example, storage and camera granted but audio
        // denied gives 1, so the settings toast is shown instead of the camera.
        if (requestCode == GET_PERMISSION_REQUEST && grantResults.length >= 3) {
            int PermissionSize = 0;

            boolean isPermissionStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionStorage) {
                PermissionSize++;
            }

            boolean isPermissionAudio = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionAudio) {
                PermissionSize++;
            }

            boolean isPermissionCamera = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionCamera) {
                PermissionSize++;
            }

            if (PermissionSize == 0) {

                jumpToCamera(mPermissionId);
            } else {
                Toast.makeText(this, getString(R.string.common_please_go_setting_open_permission), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onUploadIdImages01Failed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
        KLog.e(msg);

    }

    @Override
    public void onUploadIdImages01Success(UploadImageBean data) {
        loadingDialog.dismiss();
        ToastUtils.showShort("身份证上传成功");
        ValtelixUtils.putEncryptDataByMsg(this, Constants.USER_ZlwsStatus, "30");
        Intent intent = new Intent(mContext, BaRegisterInfoActivity.class);
        startActivityForResult(intent, GET_PERMISSION_REQUEST);
        finish();
    }

    @Override
    public void onUploadIdImagesFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
        KLog.e(msg);
    }

    @Override
    public void onUploadIdImagesSuccess(UploadImageBean data) {
        ValtelixUtils.putEncryptDataByMsg(this, Constants.USER_NAME, data.getName());
        ValtelixUtils.putEncryptDataByMsg(this, Constants.USER_ADDRESS, data.getAddress());
        ValtelixUtils.putEncryptDataByMsg(this, Constants.USER_IDNUMBER, data.getIdNumber());
        ValtelixUtils.putEncryptDataByMsg(this, Constants.USER_BIRTH, data.getBirthDay());
        if (photosStaff != null && photosStaff01 == null) {
            loadingDialog.dismiss();
            ToastUtils.showShort("身份证上传成功");
            ValtelixUtils.putEncryptDataByMsg(this, Constants.USER_ZlwsStatus, "30");
            Intent intent = new Intent(mContext, BaRegisterInfoActivity.class);
            startActivityForResult(intent, GET_PERMISSION_REQUEST);
            finish();
        } else if (photosStaff != null && photosStaff01 != null) {
            UploadImgF();
        }

    }

}
