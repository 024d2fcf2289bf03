/*
 * This screen lets the user cancel the current order with one status request through a presenter
 * and reacts to the answer. initData keeps or creates the presenter, attaches this view, then
 * binds the views and creates the loading dialog. The cancel button calls updateDDStatus, which
 * shows the loading dialog and sends the order id with the fixed sign "10". Success toasts, opens
 * GrOrderDetailActivity and finishes; failure dismisses the dialog and toasts the error. The other
 * button goes to GrOrderDetailActivity with no request.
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
import com.ralsavio.bean.RefundPrice;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.ICancelFOrderConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.CancelFOrderPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

public class CancelFOrderActivity extends ABaseActivity implements ICancelFOrderConstact.ICancelFOrderView
{
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvNoCancel)
    TextView tvNoCancel;
    @BindView(R.id.tvWyPrice)
    TextView tvWyPrice;
    ICancelFOrderConstact.ICancelFOrderPresenter mPresenter;

    /**
     * Creates the loading dialog that updateDDStatus shows and both update callbacks dismiss, so
     * it must run before any cancel tap.
     */
    private void initView() {
        ButterKnife.bind(this);
        this.loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
        this.mHeader.setTitleText("取消订单");
        this.mHeader.setBackText(this.getString(R.string.back));
        // An existing presenter is kept, but attachView runs on every call either way.
        if (this.mPresenter == null) {
            this.mPresenter = new CancelFOrderPresenter();
        }
        this.mPresenter.attachView(this);
        this.initView();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public boolean isShowHeader() {
        return false;
    }

    @Override
    public void onUpdateOrderStatusFailed(final String err) {
        this.loadingDialog.dismiss();
        ToastUtils.showShort(err);
    }

    @Override
    public void onUpdateOrderStatusSuccess(final RefundPrice refundPrice) {
        this.loadingDialog.dismiss();
        ToastUtils.showShort("订单取消成功！");
        // Finishing right after starting the detail screen removes this screen from the back
        // stack.
        this.startActivityForResult(new Intent(this.mContext, GrOrderDetailActivity.class), 100);
        this.finish();
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_cancelorder_collect;
    }

    @Override
    public void setListener() {
        this.tvNoCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Declining makes no request and leaves straight for the order detail screen.
                final Intent intent = new Intent(CancelFOrderActivity.this.mContext, GrOrderDetailActivity.class);
                CancelFOrderActivity.this.startActivityForResult(intent, 100);
                CancelFOrderActivity.this.finish();
            }
        });
        this.tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                CancelFOrderActivity.this.updateDDStatus();
            }
        });
    }

    public void updateDDStatus() {
        final Map<String, String> map = new HashMap<String, String>();
        // The order id is read through getEncryptDataByMsg with the GRORDER_ID key and sent as
        // grorderid.
        map.put("grorderid", ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID));
        map.put("sign", "10");
        // This dialog is dismissed when the update answers, whether it succeeded or failed.
        this.loadingDialog.show(this.getString(R.string.login_logining));
        this.mPresenter.UpdateOrderStatus(map);
    }
}
