/*
 * Shows the review result of a submitted guard record and, when allowed, lets the user start
 * collecting again. initData attaches the presenter and requests the record for the locally stored
 * user id, then initView enables the redo button only when the stored status is "100". The detail
 * callback fills in name, ID number, address, height and weight, and shows either the returned
 * reason or an in-review message. The redo button opens BaRegisterIDActivity with sign "100" and
 * closes this screen.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IBaRegistResultConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.BaRegistResultPresenter;
import com.alvetor.cacbodyguardapp.R;

/**
 * 审核结果展示
 */

public class BaRegisterResultActivity extends ABaseActivity implements
        IBaRegistResultConstact.IBaRegistResultView {
    private IBaRegistResultConstact.IBaRegistResultPresenter mPresenter;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvReasen)
    TextView tvReasen;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // Status "100" enables the button and gives it the theme-colored background. Any other
        // value greys it out and disables it, so the click listener set in setListener does not
        // fire.
        if (ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus).equals("100")) {
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundResource(R.drawable.shape_theme_color_4_corner);
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundResource(R.drawable.shape_theme_cc_left_corner);
        }
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_registresult_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("审核结果");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new BaRegistResultPresenter();
        }
        mPresenter.attachView(this);
        // The reply arrives in onGetCustomerDetailSuccess or onGetCustomerDetailFailed. Only the
        // success path dismisses the loading dialog.
        mPresenter.requestCustmerDetail(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        initView();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void setListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {                    // 重新采集
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaRegisterIDActivity.class);
                intent.putExtra("sign", "100");
                startActivityForResult(intent, 100);
                finish();
            }
        });
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    /**
     * Checks the stored status again rather than a field on the record, so the reason text follows
     * the same "100" rule as the button. Any other status shows the in-review text instead of the
     * returned reason.
     */
    @Override
    public void onGetCustomerDetailSuccess(Protecter protecter) {
        loadingDialog.dismiss();
        if (protecter != null) {
            if (ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus).equals("100")) {
                tvReasen.setText(protecter.getReason());
            } else {
                tvReasen.setText("正在审核中...");
            }
            tvName.setText(protecter.getName());
            tvIdNumber.setText(protecter.getIdNumber());
            tvAddress.setText(protecter.getAddress());
            tvHeight.setText(protecter.getHeight());
            tvWeight.setText(protecter.getWeight());
        }
    }

    @Override
    public void onGetCustomerDetailFailed(String msg) {
        ToastUtils.showShort(msg);
    }
}
