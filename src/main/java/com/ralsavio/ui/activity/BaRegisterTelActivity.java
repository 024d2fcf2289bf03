/*
 * Binds a phone number to the account being registered as a bodyguard. "Get code" sends the number
 * to requestLogin, and a successful answer locks that button for 60 s. Submit sends the stored
 * user id, the number and the code to requestLoginAppByTel. A non-null answer saves the number,
 * sets ZlwsStatus to "20" and moves on to the ID-photo step. The loading dialog is shown before
 * each request and dismissed in every callback.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IBaRegistTelConstract;
import com.ralsavio.presenter.BaRegistTelPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 保安注册-绑定手机号
 */
public class BaRegisterTelActivity extends ABaseActivity implements IBaRegistTelConstract.IBaRegistTelView {

    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private IBaRegistTelConstract.IBaRegistTelPresenter mPresenter;
    /**
     * The phone number the bind request was sent with; it is stored as USER_TEL on success.
     */
    private String bindTel = "";

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_baregistertel_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("绑定手机号");
        mHeader.setBackText(getString(R.string.back));
        // Creates the presenter only once, so a second initData call reattaches the same instance
        // instead of replacing it.
        if (mPresenter == null) {
            mPresenter = new BaRegistTelPresenter();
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
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                loadingDialog.show(getString(R.string.login_logining));
                // Only the number goes out here; the presenter answers through onGetLoginSuccess
                // or onGetLoginFailed.
                mPresenter.requestLogin(tel);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = etTel.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // Keeps the number that was actually sent, so success stores it even if the field
                // is edited while the request runs.
                bindTel = tel;
                Map<String, String> map = new HashMap<>();
                // The user id read from the store marks which account the number is bound to.
                map.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                map.put("tel", tel);
                map.put("code", code);
                loadingDialog.show(getString(R.string.login_logining));
                mPresenter.requestLoginAppByTel(map);
            }
        });
    }

    @Override
    public void onGetLoginSuccess(String returnUrl) {
        loadingDialog.dismiss();
        // The server's own message is shown as the toast.
        ToastUtils.showShort(returnUrl);
        tvGetCode.setEnabled(false);
        // Runs for 60 000 ms and ticks every 1000 ms; the button is enabled again only in
        // onFinish.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds, so 59 999 ms left reads "59秒后重新获取".
                tvGetCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void onGetLoginFailed(String err) {
        loadingDialog.dismiss();
        ToastUtils.showShort(err);
    }

    /**
     * The phone is bound, so the next step is the ID photos (ZlwsStatus 20).
     */
    @Override
    public void onLoginAppByTelSuccess(Protecter protecter) {
        loadingDialog.dismiss();
        // A null answer only closes the dialog, and the user stays on this step.
        if (protecter != null) {
            ToastUtils.showShort("绑定成功");
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_TEL, bindTel);
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_ZlwsStatus, "20");
            Intent intent = new Intent(mContext, BaRegisterIDActivity.class);
            // finish removes this step, so Back from the ID screen does not return here.
            startActivityForResult(intent, 100);
            finish();
        }
    }

    @Override
    public void onLoginAppByTelFailed(String err) {
        loadingDialog.dismiss();
        ToastUtils.showShort(err);
    }
}
