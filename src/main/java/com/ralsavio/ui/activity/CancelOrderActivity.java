/*
 * Lets the user cancel the order passed in as the ORDERBA_INFO extra, explaining any charge and
 * running a three-step refund through the presenter. initView works out the minutes elapsed since
 * the order's reference time and uses them, with gettimecha and the order class, to pick the texts
 * shown. The cancel button calls ToRefundOrder to ask for the refund price. A non-null answer
 * shows a confirm dialog, and OK stores the amount and ID and submits them via RefundPrice. A
 * non-null submit answer leads to updateDDStatus, and a successful status update toasts, opens
 * GrOrderDetailActivity and finishes. Each failure callback dismisses the loading dialog and shows
 * the error.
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
import com.ralsavio.bean.GrOderBa;
import com.ralsavio.bean.RefundPrice;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.ICancelOrderConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.ralsavio.presenter.CancelOrderPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CancelOrderActivity extends ABaseActivity implements ICancelOrderConstact.ICancelOrderView
{
    /**
     * ID from the refund-price response, stored when the user confirms and sent as logId by
     * updateDDStatus.
     */
    String logId;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvNoCancel)
    TextView tvNoCancel;
    @BindView(R.id.tvWyPrice)
    TextView tvWyPrice;
    ICancelOrderConstact.ICancelOrderPresenter mPresenter;
    private GrOderBa orderBa;
    /**
     * Elapsed time since the reference time; these stay zero until initView computes them, and
     * stay zero if parsing there fails.
     */
    long diff;
    long days;
    long hours;
    /**
     * Refund amount from the refund-price response, stored on confirm and sent as refundprice.
     */
    String refundPrice;
    long minutes;

    public CancelOrderActivity() {
        this.diff = 0L;
        this.days = 0L;
        this.hours = 0L;
        this.minutes = 0L;
    }

    private void initView() {
        ButterKnife.bind(this);
        this.loadingDialog = new LoadingDialog(this);
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Formatting now and parsing it back drops the milliseconds, so 12:00:00.750 becomes
            // 12:00:00, matching the second precision of the parsed reference time.
            final Date now = dateFormat.parse(dateFormat.format(new Date(System.currentTimeMillis())));
            // orderBa must be supplied as the ORDERBA_INFO extra. A null orderBa is caught here but
            // throws at the gettimecha check below.
            Date time = dateFormat.parse(this.orderBa.getBaJdTime());
            // For booked orders (class "20"), the reference time is GRORDER_YDTIME instead of
            // getBaJdTime.
            if (ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_CLASSID).equals("20")) {
                time = dateFormat.parse(ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_YDTIME));
            }
            // Split the elapsed time since the reference time into days, hours and minutes
            this.diff = now.getTime() - time.getTime();
            // Example: a diff of 93,900,000 ms gives days 1, hours 2, minutes 1565. minutes is the
            // total elapsed minutes, and a future reference time gives zero or negative parts.
            this.days = this.diff / 86400000L;
            this.hours = (this.diff - this.days * 86400000L) / 3600000L;
            this.minutes = this.diff / 60000L;
        }
        catch (Exception ex) {}
        // The first matching branch sets both texts. gettimecha must parse as an int, or this
        // throws NumberFormatException. Example: with timecha "0" and class "10", minutes 7 takes
        // the third branch and minutes 5 takes the fourth. A class other than "10" or "20" with
        // timecha at or below zero sets neither text.
        if (Integer.parseInt(this.orderBa.gettimecha()) > 0) {
            this.tvComment.setText("订单已超时，可直接取消");
            this.tvWyPrice.setText("无需扣除违约金，可对保镖进行评价");
        }
        else if (Integer.parseInt(this.orderBa.gettimecha()) <= 0 && ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_CLASSID).equals("20")) {
            this.tvWyPrice.setText("离预约时间30分钟内取消，需扣除违约金50元");
            // minutes is negative while the booked time is still ahead, so negating it shows the
            // minutes left: minutes -45 prints 45.
            this.tvComment.setText("预约订单，离预定时间还差" + -this.minutes + "分钟");
        }
        else if (this.minutes > 5L && ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_CLASSID).equals("10")) {
            this.tvWyPrice.setText("距离确认保镖" + this.minutes + "分钟，取消将扣除50元");
            this.tvComment.setText("保镖接单5分钟内，不需要付费补偿保镖");
        }
        else if (this.minutes <= 5L && ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_CLASSID).equals("10")) {
            this.tvWyPrice.setText("重新下单将等待更长的时间");
            this.tvComment.setText("保镖接单5分钟内，不需要付费补偿保镖");
        }
    }

    /**
     * Second request, run from the confirm dialog's OK: it passes the order number, refund amount
     * and total price exactly as received in the refund-price response.
     */
    public void RefundPrice(final String ordernumber, final String refundPrice, final String priceall) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("ordernumber", ordernumber);
        map.put("refundPrice", refundPrice);
        map.put("priceall", priceall);
        this.mPresenter.SubmitRefundPrice(map);
    }

    /**
     * First request, started by the cancel button. It needs a non-null orderBa and the minutes
     * from initView, and shows the loading dialog that stays up through the rest of the chain.
     */
    public void ToRefundOrder() {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("grddId", ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID));
        map.put("bbId", this.orderBa.getID());
        // timeStamp carries the total minutes elapsed since the reference time, computed in
        // initView.
        map.put("timeStamp", String.valueOf(this.minutes));
        map.put("nowtime", this.orderBa.gettimecha());
        // This dialog is dismissed in onUpdateOrderStatusSuccess, or on a failure or null response
        // on the way.
        this.loadingDialog.show(this.getString(R.string.login_logining));
        this.mPresenter.GetRefundPrice(map);
    }

    @Override
    public void initData() {
        // Without extras orderBa stays null, and both initView and ToRefundOrder dereference it.
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.orderBa = extras.getParcelable("ORDERBA_INFO");
        }
        if (this.mPresenter == null) {
            this.mPresenter = new CancelOrderPresenter();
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
    public void onRefundPriceFailed(final String err) {
        this.loadingDialog.dismiss();
        ToastUtils.showShort(err);
    }

    @Override
    public void onRefundPriceSuccess(final RefundPrice refundPrice) {
        // A null response only closes the loading dialog, so no dialog appears.
        if (refundPrice != null) {
            this.okCancelDialog.setMsgText("退款金额为：" + refundPrice.getRefundPrice() + "元，确定要取消服务吗？");
            this.okCancelDialog.setTitleBarVisible(false);
            this.okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {
                @Override
                public void onClickCancel() {
                    // Choosing cancel in the confirm dialog drops the refund and leaves for the
                    // order detail screen.
                    final Intent intent = new Intent(CancelOrderActivity.this.mContext, GrOrderDetailActivity.class);
                    CancelOrderActivity.this.startActivityForResult(intent, 100);
                    CancelOrderActivity.this.finish();
                }
            });
            this.okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
                @Override
                public void onClickOk() {
                    // Keeps the response's refund amount and ID for updateDDStatus, which runs
                    // only after the submit succeeds.
                    CancelOrderActivity.this.refundPrice = refundPrice.getRefundPrice();
                    CancelOrderActivity.this.logId = refundPrice.getID();
                    CancelOrderActivity.this.RefundPrice(refundPrice.getOrderNumber(), refundPrice.getRefundPrice(), refundPrice.getPriceAll());
                }
            });
            this.okCancelDialog.setOkText(this.getString(R.string.common_sure));
            this.okCancelDialog.setCancelText(this.getString(R.string.common_cancel));
            this.okCancelDialog.show();
        } else {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSubmitRefundPriceFailed(final String err) {
        this.loadingDialog.dismiss();
        ToastUtils.showShort(err);
    }

    @Override
    public void onSubmitRefundPriceSuccess(final RefundPrice refundPrice) {
        // On success the loading dialog stays shown and the chain moves on to the status update; a
        // null answer ends the chain here.
        if (refundPrice != null) {
            this.updateDDStatus();
        } else {
            this.loadingDialog.dismiss();
        }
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
                final Intent intent = new Intent(CancelOrderActivity.this.mContext, GrOrderDetailActivity.class);
                CancelOrderActivity.this.startActivityForResult(intent, 100);
                CancelOrderActivity.this.finish();
            }
        });
        this.tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                CancelOrderActivity.this.ToRefundOrder();
            }
        });
    }

    /**
     * Final request, with the fixed sign "30", sending the refund amount and logId stored on
     * confirm. It shows no dialog itself because the one from ToRefundOrder is still up on this
     * path.
     */
    public void updateDDStatus() {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("grorderid", ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID));
        map.put("sign", "30");
        map.put("refundprice", this.refundPrice);
        map.put("bbId", this.orderBa.getID());
        map.put("logId", this.logId);
        this.mPresenter.UpdateOrderStatus(map);
    }
}
