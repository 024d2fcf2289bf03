/*
 * Collects a contact name and phone number and registers them for the logged-in user. The returned
 * Protecter carries the contact's id and tel. It is handed back to the order form that opened this
 * screen, and the form is chosen by "sign". Both fields must be non-blank before anything is sent.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.ralsavio.constracts.IChooseOtherConstract;
import com.ralsavio.presenter.ChooseOtherPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写联系人: the person the service is for. The order form that asked ("sign" "10" = booking
 * order, otherwise emergency order) is started anew with the contact under "TempOther".
 */
public class ChooseOtherActivity extends ABaseActivity implements IChooseOtherConstract.IChooseOtherView {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private IChooseOtherConstract.IChooseOtherPresenter mPresenter;
    /**
     * Null when the extras hold no "sign". Since "10".equals(null) is false, that case opens
     * PlaceOrderActivity.
     */
    private String sign = "";

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_chooseother_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("填写联系人");
        mHeader.setBackText(getString(R.string.back));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sign = bundle.getString("sign");
        }
        if (mPresenter == null) {
            mPresenter = new ChooseOtherPresenter();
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
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                String tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShort("请输入联系人电话");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                map.put("name", name);
                map.put("tel", tel);
                loadingDialog.show(getString(R.string.login_logining));
                // The dialog is closed in both callbacks.
                mPresenter.submitChooseOther(map);
            }
        });
    }

    @Override
    public void onChooseOtherSuccess(Protecter protecter) {
        loadingDialog.dismiss();
        // A null answer only closes the dialog and keeps the form open for another try.
        if (protecter != null) {
            Intent intent = new Intent(mContext, "10".equals(sign) ? PlaceYyOrderActivity.class : PlaceOrderActivity.class);
            // The form's own extras (an address picked before) come back with the contact.
            intent.putExtras(getIntent());
            intent.putExtra("TempOther", protecter);
            // The form below is recreated with the contact instead of being left underneath.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onChooseOtherFailed(String err) {
        loadingDialog.dismiss();
        ToastUtils.showShort(err);
    }
}
