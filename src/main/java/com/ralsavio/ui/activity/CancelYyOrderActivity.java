/*
 * Drives the screen for cancelling a booked order, with a presenter doing the network calls and
 * answering through the view callbacks here. initData reads the sign and YPrice extras, attaches
 * the presenter and runs initView, which asks for the refund amount only when sign is "50".
 * onGetRefundSuccess stores refundPrice, orderNum and logId, which the later steps send back. For
 * "50" a cancel click then runs confirm dialog, RefundPrice, onSubmitRefundPriceSuccess and
 * UpdateOrderStatus in that order. Any other sign goes straight to UpdateOrderStatus. A successful
 * status update opens the booked-order detail screen and closes this one.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.RefundPrice;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.ICancelYyOrderConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.ralsavio.presenter.CancelYyOrderPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 *  取消预约订单
 */
public class CancelYyOrderActivity extends ABaseActivity implements ICancelYyOrderConstact.ICancelYyOrderView {

    @BindView(R.id.tvWyPrice)
    TextView tvWyPrice;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvNoCancel)
    TextView tvNoCancel;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    /**
     * sign and yprice come from the intent extras; refundPrice, orderNum and logId are set only in
     * onGetRefundSuccess and stay null until that callback runs with a non-null answer.
     */
    private String sign,yprice,refundPrice,orderNum,logId;
    ICancelYyOrderConstact.ICancelYyOrderPresenter mPresenter;


    /**
     * sign 为 50 时查询退款金额，否则显示提示
     */
    private void initView(){
        // Binding must come before the else branch below, which writes to the bound text views;
        // the loading dialog made here is shown and dismissed by the later steps.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        if(sign.equals("50")){
            // The order id is taken encrypted from Constants.YYORDER_ID; the answer comes back
            // through onGetRefundSuccess or onGetRefundFailed.
            mPresenter.requestRefund(ValtelixUtils.getEncryptDataByMsg(Constants.YYORDER_ID),sign,yprice);
        }else{
            tvComment.setText("重新下单将等待更长的时间");
            tvWyPrice.setText("建议您再等等");
        }
    }

    /**
     * Only reached from the confirm dialog's OK button, which is shown only after refundPrice is
     * set, so the map carries the values the refund query returned.
     */
    public void RefundPrice(){
        Map<String,String> map = new HashMap<>();
        map.put("ordernumber", orderNum);
        map.put("refundPrice", refundPrice);
        map.put("priceall", yprice);

        // This dialog is dismissed by onUpdateOrderStatusSuccess, or by a failure or null answer on
        // the way.
        loadingDialog.show(getString(R.string.login_logining));
        // The answer comes back through onSubmitRefundPriceSuccess or onSubmitRefundPriceFailed.
        mPresenter.SubmitRefundPrice(map);
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_cancelorder_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("取消订单");
        mHeader.setBackText(getString(R.string.back));

        // The presenter is made once and kept; the view is attached on each initData call.
        if (mPresenter == null) {
            mPresenter = new CancelYyOrderPresenter();
        }
        mPresenter.attachView(this);

        // sign must be present in the extras, because initView and updateDDStatus call equals on
        // it.
        Bundle bundle = getIntent().getExtras();
        sign = bundle.getString("sign");
        yprice = bundle.getString("YPrice");


        initView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isShowHeader() {
        return false;
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public void setListener() {
        // Leaving without cancelling opens the detail screen and closes this activity.
        tvNoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YyOrderDetailActivity.class);
                startActivityForResult(intent, 100);
                finish();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelYyOrderActivity.this.updateDDStatus();
            }
        });
    }

    public void updateDDStatus(){
        // For "50" the user confirms the refund amount first, once the refund query has answered.
        // For any other sign, the status update is sent at once with sign as the status.
        if(sign.equals("50")){
            // A click before the refund query has answered, or after it failed, does nothing.
            if(refundPrice == null){
                return;
            }
            okCancelDialog.setMsgText("退款金额为："+refundPrice + "元，确定要取消服务吗？");
            okCancelDialog.setTitleBarVisible(false);
            okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {
                @Override
                public void onClickCancel() {
                    Intent intent = new Intent(mContext, YyOrderDetailActivity.class);
                    startActivityForResult(intent, 100);
                    finish();
                }
            });

            okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
                @Override
                public void onClickOk() {
                    RefundPrice();
                }
            });

            // The button wired to onClickOk, which submits the refund, gets the common_sure
            // text. The other button gets common_cancel and goes back to the detail screen.
            okCancelDialog.setOkText(getString(R.string.common_sure));
            okCancelDialog.setCancelText(getString(R.string.common_cancel));
            okCancelDialog.show();

        }else{
            Map<String,String> map = new HashMap<>();
            map.put("orderid", ValtelixUtils.getEncryptDataByMsg(Constants.YYORDER_ID));
            map.put("status", sign);

            loadingDialog.show(getString(R.string.login_logining));
            // The answer comes back through onUpdateOrderStatusSuccess or
            // onUpdateOrderStatusFailed.
            mPresenter.UpdateOrderStatus(map);
        }
    }


    @Override
    public void onGetRefundSuccess(RefundPrice refund) {
        if(refund != null){

            refundPrice = refund.getRefundPrice();
            orderNum = refund.getOrderNumber();
            logId = refund.getID();

            // xdtime is parsed as a whole number; below 30 the screen shows the wait hint,
            // otherwise the deduction yprice minus refund, e.g. yprice "100" and refund "80" show
            // 20. Integer.valueOf throws on a non-integer string such as "99.5".
            if(Integer.valueOf(refund.getXdtime()) < 30){
                tvComment.setText("重新下单将等待更长的时间");
                tvWyPrice.setText("建议您再等等");
            }else{
                tvComment.setText("距离下单时间已超过30分钟");
                tvWyPrice.setText("取消将扣除"+String.valueOf(Integer.valueOf(yprice) - Integer.valueOf(refund.getRefundPrice())));
            }
        }
    }

    @Override
    public void onGetRefundFailed(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onSubmitRefundPriceSuccess(RefundPrice refund) {
        // Second step of the "50" flow: the status update carries the refund amount, total price
        // and logId from the earlier query.
        if(refund != null){
            Map<String,String> map = new HashMap<>();
            map.put("orderid", ValtelixUtils.getEncryptDataByMsg(Constants.YYORDER_ID));
            map.put("status", sign);
            map.put("refundPrice", refundPrice);
            map.put("priceall", yprice);
            map.put("logId", logId);

            loadingDialog.show(getString(R.string.login_logining));
            mPresenter.UpdateOrderStatus(map);
        } else {
            // A null answer ends the flow with no message.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSubmitRefundPriceFailed(String error) {
        loadingDialog.dismiss();
        ToastUtils.showShort(error);
    }

    @Override
    public void onUpdateOrderStatusSuccess(RefundPrice refund) {
        loadingDialog.dismiss();
        ToastUtils.showShort("订单取消成功！");


        Intent intent = new Intent(mContext, YyOrderDetailActivity.class);
        startActivityForResult(intent, 100);
        finish();
    }

    @Override
    public void onUpdateOrderStatusFailed(String error) {
        loadingDialog.dismiss();
        ToastUtils.showShort(error);
    }
}
