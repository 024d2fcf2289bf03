/*
 * Logs in with a phone number and an SMS-style code in two requests. requestLogin sends the code
 * and starts a 60 s lock on its button. requestLoginAppByTel checks the code and returns a
 * Protecter. Its id, name, CD, identity, status and optional WeChat id are saved with the number
 * that was sent, and then DefaultActivity is started in a new task. Each request shows the loading
 * dialog, and every callback dismisses it.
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
import com.ralsavio.constracts.ILoginConstract;
import com.ralsavio.presenter.LoginPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号验证码登录
 */
public class LoginActivity extends ABaseActivity implements ILoginConstract.ILoginView {

    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    private ILoginConstract.ILoginPresenter mPresenter;
    /**
     * The phone number the login request was sent with; it is stored as USER_TEL on success.
     */
    private String loginTel = "";

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_login_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("登录");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new LoginPresenter();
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
                // Only the number goes out; the answer arrives in onGetLoginSuccess or
                // onGetLoginFailed.
                mPresenter.requestLogin(tel);
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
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
                // Kept so success stores the number that was sent, since the Protecter's own tel
                // is never read here.
                loginTel = tel;
                // Unlike the bind screen, no user id is sent, because none is known before login.
                Map<String, String> params = new HashMap<>();
                params.put("tel", tel);
                params.put("code", code);
                loadingDialog.show(getString(R.string.login_logining));
                mPresenter.requestLoginAppByTel(params);
            }
        });
    }

    @Override
    public void onGetLoginSuccess(String result) {
        loadingDialog.dismiss();
        ToastUtils.showShort(result);
        // The button stays disabled for 60 s, so no second code is asked for meanwhile.
        tvGetCode.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division: 42 500 ms left shows "42秒后重新获取".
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
    public void onGetLoginFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onLoginAppByTelSuccess(Protecter protecter) {
        loadingDialog.dismiss();
        // A null answer counts as a failed login and stores nothing.
        if (protecter == null) {
            ToastUtils.showShort("登录失败");
            return;
        }
        // These stored values are what other screens read back, such as USER_ID for requests and
        // the login check.
        ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_ID, protecter.getID());
        ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_TEL, loginTel);
        ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_NAME, protecter.getName());
        ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_CD, protecter.getCD());
        ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_TCIdentity, protecter.getCIdentity());
        ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_ZlwsStatus, protecter.getZlwsStatus());
        // The put is skipped when the id is empty, so a value stored earlier under USER_WX is
        // kept.
        if (!TextUtils.isEmpty(protecter.getWxOpenId())) {
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_WX, protecter.getWxOpenId());
        }
        ToastUtils.showShort("登录成功");
        // DefaultActivity picks its entries once in onCreate, so the start screen is built anew
        // for this user in a fresh task.
        Intent intent = new Intent(mContext, DefaultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginAppByTelFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }
}
