/*
 * Shows one booking order's details and offers the next action that its status code allows.
 * initData attaches a presenter and requests the order with the value
 * ValtelixUtils.getEncryptDataByMsg returns for Constants.YYORDER_ID. onGetYyOrderDetailSuccess
 * stores the status in DDStatus and the prepayment in yPrice, then relabels, fills or hides rows
 * case by case on that status. The click handlers installed by setListener read DDStatus to open
 * either CancelYyOrderActivity or YyOrderPayMoneyActivity, and each such click finishes this
 * activity.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetYyOrderDetailConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.GetYyOrderDetailPresenter;
import com.alvetor.cacbodyguardapp.R;

public class YyOrderDetailActivity extends ABaseActivity implements IGetYyOrderDetailConstact.IGetYyOrderDetailView {

    /**
     * Created in initData only when not already set.
     */
    IGetYyOrderDetailConstact.IGetYyOrderDetailPresenter mPresenter;

    @BindView(R.id.tvDdCd)
    TextView tvDdCd;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvCancelLine)
    LinearLayout tvCancelLine;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPrices)
    LinearLayout tvPrices;
    @BindView(R.id.tvArticleName)
    TextView tvArticleName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvYdTime)
    TextView tvYdTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvBaNumber)
    TextView tvBaNumber;
    @BindView(R.id.tvCTel)
    TextView tvCTel;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvPayYfPrice)
    TextView tvPayYfPrice;
    @BindView(R.id.tvPayYfPriceLine)
    LinearLayout tvPayYfPriceLine;

    @BindView(R.id.tvCheck01)
    TextView tvCheck01;
    @BindView(R.id.tvYyServiceTime)
    TextView tvYyServiceTime;
    @BindView(R.id.tvYdTimes)
    TextView tvYdTimes;
    @BindView(R.id.tvCheck)
    LinearLayout tvCheck;
    @BindView(R.id.tvServiceTime)
    LinearLayout tvServiceTime;
    @BindView(R.id.tvCheakAddress)
    TextView tvCheakAddress;

    /**
     * Starts empty, so every status check in the click handlers fails and clicks do nothing until
     * a detail has loaded.
     */
    private String DDStatus = "";//订单状态
    /**
     * Stays null until a detail loads; it is passed on as the YPrice extra when cancelling.
     */
    private String yPrice;//预付款

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_yyorderdetail_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("预定订单详情");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter= new GetYyOrderDetailPresenter();
        }
        mPresenter.attachView(this);
        // Sent before initView binds the views, so onGetYyOrderDetailSuccess relies on the result
        // arriving after initData returns.
        mPresenter.requestGetYyOrderDetail(ValtelixUtils.getEncryptDataByMsg(Constants.YYORDER_ID));
        initView();
    }

    @Override
    public void initPresenter() {

    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // These two are hidden here, and nothing in this class shows them again.
        tvCheck.setVisibility(View.GONE);
        tvCheck01.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        // Statuses 20, 25 and 50 open the cancel screen with the status as sign and the prepayment
        // as YPrice. Statuses 60 and 80 open the payment screen with no extras. Any other status,
        // including the empty one before loading, does nothing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ytimespan limit for status 50 is not rechecked here.
                if (DDStatus.equals("20") || DDStatus.equals("25")) {//点击取消订单
                    Intent intent = new Intent(mContext, CancelYyOrderActivity.class);
                    intent.putExtra("sign", DDStatus);
                    intent.putExtra("YPrice", yPrice);
                    startActivityForResult(intent, 100);
                    finish();
                } else if (DDStatus.equals("50")) {
                    Intent intent = new Intent(mContext, CancelYyOrderActivity.class);
                    intent.putExtra("sign", DDStatus);
                    intent.putExtra("YPrice", yPrice);
                    startActivityForResult(intent, 100);
                    finish();
                } else if (DDStatus.equals("60") || DDStatus.equals("80")) {//点击付款
                    Intent intent = new Intent(mContext, YyOrderPayMoneyActivity.class);
                    startActivityForResult(intent, 100);
                    finish();
                }

            }
        });

        // Only status 25, an accepted order awaiting prepayment, reacts to this click.
        tvPayYfPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DDStatus.equals("25")){//点击预付款
                    Intent intent = new Intent(mContext, YyOrderPayMoneyActivity.class);
                    startActivityForResult(intent,100);
                    finish();
                }
            }
        });
    }

    @Override
    public void onGetYyOrderDetailSuccess(GrOderDetail orderDetail) {
        // A null detail leaves every view as the layout defines it. getStatus must not return
        // null, since each check calls equals on it.
        if (orderDetail != null) {
            DDStatus = orderDetail.getStatus();
            yPrice = orderDetail.getyprice();
            tvDdCd.setText(orderDetail.getDdCd());//单号
            tvArticleName.setText(ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_NAME));//服务名称
            // Picks the time row's label and value. Statuses 10 and 60 show begin至end, 40 shows
            // only the begin time, and any other status shows the booked time; for example, status
            // 20 shows 预约时间 with getYDTime.
            if (orderDetail.getStatus().equals("10") || orderDetail.getStatus().equals("60")) {
                //订单完成或者待付款，显示实际时间
                tvYdTime.setText("服务时间");
                tvYdTimes.setText(orderDetail.getBeginTime() + "至" + orderDetail.getEndTime());
            } else {
                if (orderDetail.getStatus().equals("40")) {
                    //服务中，显示开始时间
                    tvYdTime.setText("开始服务时间");
                    tvYdTimes.setText(orderDetail.getBeginTime());
                } else {
                    //预约时间
                    tvYdTime.setText("预约时间");
                    tvYdTimes.setText(orderDetail.getYDTime());
                }
            }
            tvAddress.setText(orderDetail.getAddress());//地址
            tvBaNumber.setText(orderDetail.getYyNum() + "人");//预约保镖
            tvCTel.setText(orderDetail.getPhone());
            // The service-time row is kept only for statuses 60, 10 and 100; views hidden here are
            // never made visible again in this class.
            if (orderDetail.getStatus().equals("60") || orderDetail.getStatus().equals("10") || orderDetail.getStatus().equals("100")) {
                tvYyServiceTime.setText(orderDetail.getServiceTime());
            } else {
                tvServiceTime.setVisibility(View.GONE);
            }
            // A null or empty remark shows 无备注信息 instead.
            tvRemark.setText(TextUtils.isEmpty(orderDetail.getRemark()) ? "无备注信息" :
                    orderDetail.getRemark());//备注
            // The price block shows the prepayment for eight statuses, while 20, 80 and any
            // unlisted code hide it. Inside the block, 30 shows the refund, 10, 60 and 100 show
            // the total, and the rest leave tvAllPrice as laid out.
            if (orderDetail.getStatus().equals("25") || orderDetail.getStatus().equals("40") ||
                    orderDetail.getStatus().equals("50") || orderDetail.getStatus().equals("60") ||
                    orderDetail.getStatus().equals("100") || orderDetail.getStatus().equals("10") || orderDetail.getStatus().equals("70") || orderDetail.getStatus().equals("30")) {
                tvPrice.setText("预付款为：" + orderDetail.getyprice() + "元");//预付款
                if (orderDetail.getStatus().equals("30")) {//已取消
                    tvAllPrice.setText("退费：" + orderDetail.gettprice() + "元");//退费
                } else if (orderDetail.getStatus().equals("10") || orderDetail.getStatus().equals("60") || orderDetail.getStatus().equals("100")) {
                    tvAllPrice.setText("总费用：" + orderDetail.getprice() + "元");//总费用
                }
            } else {
                tvPrices.setVisibility(View.GONE);
            }

            //订单状态
            if (orderDetail.getStatus().equals("10")) {
                tvStatus.setText("订单完成");
            } else if (orderDetail.getStatus().equals("20")) {
                tvStatus.setText("待接洽");
            } else if (orderDetail.getStatus().equals("25")) {
                tvStatus.setText("已接洽预付款");
            } else if (orderDetail.getStatus().equals("30")) {
                tvStatus.setText("订单已取消");
            } else if (orderDetail.getStatus().equals("40")) {
                tvStatus.setText("服务中...");
            } else if (orderDetail.getStatus().equals("50")) {
                tvStatus.setText("预付款已付，待服务");
            } else if (orderDetail.getStatus().equals("60")) {
                tvStatus.setText("待付尾款");
            } else if (orderDetail.getStatus().equals("70")) {
                tvStatus.setText("暂停服务");
            } else if (orderDetail.getStatus().equals("80")) {
                tvStatus.setText("订单已取消，需付违约金");
            }

            //取消订单\付款
            if (orderDetail.getStatus().equals("20") || orderDetail.getStatus().equals("25") || (orderDetail.getStatus().equals("50") && Integer.valueOf(orderDetail.getYtimespan()) > 30)) {
                tvCancel.setText("取消订单");
            } else if (orderDetail.getStatus().equals("60") || orderDetail.getStatus().equals("80")) {
                tvCancel.setText("点击付款");
            } else {
                tvCancelLine.setVisibility(View.GONE);
            }
            //预付款
            if (orderDetail.getStatus().equals("25")) {
                tvPayYfPrice.setText("点击预付款");
            } else {
                tvPayYfPriceLine.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onGetYyOrderDetailFailed(String msg) {
        // msg is ignored; the fixed toast is shown and the views keep their layout state.
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }
}
