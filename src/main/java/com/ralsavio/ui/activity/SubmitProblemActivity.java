/*
 * Collects a question typed by the user and sends it through a SubmitPorblemPresenter. The submit
 * button calls UpLoadInfo. UpLoadInfo rejects empty text, builds the request map, shows the
 * loading dialog and hands the map to the presenter. The presenter answers through
 * onSubmitProblemSuccess or onSubmitProblemFailed, and both dismiss the dialog. When success comes
 * with an item, the activity finishes, and ProblemListActivity reloads in its onActivityResult.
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
import com.ralsavio.bean.Item;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.ISubmitProblemConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.SubmitPorblemPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

public class SubmitProblemActivity extends ABaseActivity implements ISubmitProblemConstact.ISubmitPorblemView{
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    private ISubmitProblemConstact.ISubmitProblemPresenter mPresenter;
    @BindView(R.id.etFeedBack)
    EditText etFeedBack;
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }
    public void UpLoadInfo() {
        // TextUtils.isEmpty catches only zero length: text made only of spaces passes and is sent
        // untrimmed.
        if(TextUtils.isEmpty(etFeedBack.getText())){
            ToastUtils.showShort("请输入相关问题再提交");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        params.put("content", etFeedBack.getText().toString());
        // The dialog stays up until one of the two presenter callbacks dismisses it.
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.SubmitProblem(params);
    }

    @Override
    public void initData() {
        mHeader.setTitleText("提交问题");
        mHeader.setBackText(getString(R.string.back));
        if(mPresenter == null){
            mPresenter = new SubmitPorblemPresenter();
        }
        mPresenter.attachView(this);
        initView();

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onSubmitProblemFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSubmitProblemSuccess(Item item) {
        loadingDialog.dismiss();
        ToastUtils.showShort("提交成功");
        // The success toast shows even when item is null, but only a non-null item closes the
        // screen.
        if(item != null){
            Intent intent =  new Intent(mContext,ProblemListActivity.class);
            // No result is set before finishing, so the caller receives RESULT_CANCELED; the list
            // screen reloads anyway, because it ignores the result code.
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
                UpLoadInfo();
            }
        });
    }
}
