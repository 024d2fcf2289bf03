/*
 * Runs the settings screen: it shows the stored phone number and whether an account is linked, and
 * handles logout, the user agreement, the problem list, the about page and account linking.
 * Linking has two steps. Tapping tvWxName sends a SendAuth request through AppApplication.Sapi and
 * closes the screen. When the activity is started with extras, initData takes the "wxCode" value
 * and submits it with the user id through MoreSetPresenter. A successful reply stores the returned
 * openid under Constants.USER_WX, which initView checks to choose the label.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.base.AppApplication;
import com.ralsavio.bean.Role;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IMoreSetConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.MoreSetPresenter;
import com.alvetor.cacbodyguardapp.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class MoreSetActivity extends ABaseActivity implements IMoreSetConstact.IMoreSetView {

    /**
     * The field name has a double t; the binding maps R.id.tvAboutUs to it.
     */
    @BindView(R.id.tvAboutUs)
    TextView ttvAboutUs;
    @BindView(R.id.tvUserXy)
    TextView tvUserXy;
    @BindView(R.id.tvQuit)
    TextView tvQuit;
    @BindView(R.id.tvProblem)
    TextView tvProblem;
    @BindView(R.id.tvWxName)
    TextView tvWxName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;

    private IMoreSetConstact.IMoreSetPresenter mPresenter;

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_moreset_collect;
    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        tvUserPhone.setText(ValtelixUtils.getEncryptDataByMsg(Constants.USER_TEL));
        // An empty stored USER_WX shows the prompt to bind; any value shows the bound label.
        if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_WX))) {
            tvWxName.setText("请绑定微信");
        } else {
            tvWxName.setText("微信已绑定");
        }
    }

    @Override
    public void initData() {
        mHeader.setTitleText("更多设置");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) mPresenter = new MoreSetPresenter();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        // Any extras bundle triggers a submit. If wxCode is absent from it, code is null and is
        // passed to SubmitCode as is.
        if (bundle != null) {
            code = bundle.getString("wxCode");
            mPresenter.SubmitCode(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),code);
        }
        // initView runs after the submit is issued, so the label it sets reflects the stored value
        // from before the reply.
        initView();
    }

    @Override
    public void setListener() {
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears stored data before leaving. NEW_TASK with CLEAR_TASK empties the back
                // stack, so Back from login cannot reach earlier screens.
                ValtelixUtils.clearDataBaseStorageData(mContext);
                startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                ToastUtils.showShort("退出成功");
                finish();
            }
        });

        tvUserXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ComWebActivity.class);
                // ComWebActivity reads the page address and title from these two extra keys; the
                // agreement page is picked with ID 2.
                intent.putExtra("ComWebActivity_LOAD_URL", "https://www.service.example//FrontPage/UserAgreement.aspx?ID=" + "2");
                intent.putExtra("ComWebActivity_LOAD_TITLE", "用户协议");
                startActivity(intent);
            }
        });

        tvProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProblemListActivity.class);
                startActivity(intent);
            }
        });

        ttvAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,AboutUsActivity.class);
                startActivity(intent);
            }
        });

        tvWxName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the client installed only a toast appears. Otherwise the auth request
                // uses scope snsapi_userinfo and state app_wechat, and this screen finishes right
                // after sending it.
                if (!AppApplication.Sapi.isWXAppInstalled()) {
                    Toast.makeText(mContext, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "app_wechat";
                    //调用API发出请求
                    AppApplication.Sapi.sendReq(req);
                    finish();
                }
            }
        });
    }
    /**
     * Holds the wxCode read from the extras in initData; it stays null when the activity starts
     * without extras.
     */
    String code    = null;

    @Override
    public void onSubmitCodeSuccess(Role data) {
        // A null reply changes nothing and shows no toast.
        if(data !=  null){
            tvWxName.setText("微信已绑定");
            // Saving the openid under USER_WX makes initView show the bound label on later visits.
            ValtelixUtils.putEncryptDataByMsg(this,Constants.USER_WX,data.getopenid());
            ToastUtils.showShort("提交成功");
        }
    }

    @Override
    public void onSubmitCodeFailed(String msg) {
        ToastUtils.showShort(msg);
    }
}
