/*
 * Collects feedback text and submits it through a presenter. initData sets the header, creates and
 * attaches FeedBackPresenter, and binds the views. Tapping tvSubmit validates the text, sends it
 * with the user id, and shows loadingDialog until one of the two view callbacks dismisses it.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Category;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IFeedBackConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.FeedBackPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends ABaseActivity implements IFeedBackConstact.IFeedBackView {


    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etFeedBack)
    EditText etFeedBack;
    private IFeedBackConstact.IFeedBackPresenter mPresenter;

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    public void UploadInfo() {
        // Empty input stops here with a toast, so no request is sent and no loading dialog is
        // shown.
        if (TextUtils.isEmpty(etFeedBack.getText())) {
            ToastUtils.showShort("请输入反馈意见再提交");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        map.put("content", etFeedBack.getText().toString());
        // The dialog is shown before the request, because both result callbacks dismiss it.
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.SubmitFeedBack(map);
    }


    @Override
    public void initData() {
        mHeader.setTitleText("意见反馈");
        mHeader.setBackText(getString(R.string.back));
        // An existing presenter is reused, so repeated calls do not create a second one, but
        // attachView still runs on every call.
        if (mPresenter == null) {
            mPresenter = new FeedBackPresenter();
        }
        mPresenter.attachView(this);
        initView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onSubmitFeedBackFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSubmitFeedBackSuccess(Category category) {
        loadingDialog.dismiss();
        ToastUtils.showShort("提交成功");
        // A null category only shows the toast, and the screen stays open.
        if (category != null) {
            Intent intent = new Intent(mContext, MineInfoActivity.class);
            finish();
        }
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_feedback_collect;
    }

    @Override
    public void setListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadInfo();
            }
        });
    }
}
