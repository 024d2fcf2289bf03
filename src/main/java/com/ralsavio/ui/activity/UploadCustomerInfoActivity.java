/*
 * Lets the user enter a name, age and sex and sends them through an UploadCustomerInfoPresenter.
 * The activity listens to its own RadioGroup to keep sex in step with the checked button. The
 * submit click checks the two text fields, builds the parameter map and shows the loading dialog.
 * The presenter answers through onCtsInfoSuccess or onCtsInfoFailed, and both dismiss the dialog.
 * A non-null result stores the returned name and opens MineInfoActivity.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IUploadCustomerInfoConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.UploadCustomerInfoPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

public class UploadCustomerInfoActivity extends ABaseActivity implements IUploadCustomerInfoConstact.IUploadCustomerInfoView, RadioGroup.OnCheckedChangeListener {
    private IUploadCustomerInfoConstact.IUploadCustomerInfoPresenter mPresenter;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.tvAge)
    EditText tvAge;
    @BindView(R.id.tvName)
    EditText tvName;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Defaults to "1", the value radio0 maps to, so a submit with no change in the group sends
     * "1".
     */
    String sex = "1";

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
        mHeader.setTitleText("上传个人信息");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new UploadCustomerInfoPresenter();
        }
        mPresenter.attachView(this);
        radioGroup1.setOnCheckedChangeListener(this);
        initView();

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only radio0 and radio1 change the value; any other id leaves the previous sex in place.
        switch (checkedId) {
            case R.id.radio0:
                sex = "1";
                break;
            case R.id.radio1:
                sex = "2";
                break;
        }
    }

    @Override
    public void onCtsInfoFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onCtsInfoSuccess(Protecter protecter) {
        loadingDialog.dismiss();
        if (protecter != null) {
            // The name stored under Constants.USER_NAME comes from the reply, not from the tvName
            // field.
            ValtelixUtils.putEncryptDataByMsg(this, Constants.USER_NAME, protecter.getName());
            Intent intent1 = new Intent(this, MineInfoActivity.class);
            startActivity(intent1);
            finish();
        }
        // The toast shows even when protecter is null; in that case the screen stays open.
        ToastUtils.showShort("提交成功");
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_uploadinfo_collect;
    }

    @Override
    public void setListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before the check, so input made only of spaces counts as
                // empty and is rejected; age is checked only for being empty, not for being
                // numeric.
                String name = tvName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.login_please_input_name);
                    return;
                }
                String age = tvAge.getText().toString().trim();
                if (TextUtils.isEmpty(age)) {
                    ToastUtils.showShort(R.string.login_please_input_age);
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("age", age);
                // Sex is the field's value at click time; for example, it is "2" after radio1 was
                // checked.
                params.put("sex", sex);
                params.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                // The dialog stays up until onCtsInfoSuccess or onCtsInfoFailed dismisses it.
                loadingDialog.show(getString(R.string.login_logining));
                mPresenter.requestCtsInfo(params);

            }
        });
    }
}
