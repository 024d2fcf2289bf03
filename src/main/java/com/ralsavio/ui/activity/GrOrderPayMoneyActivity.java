/*
 * Shows the amount due for an order and pays it through WeChat in two steps. The first step asks
 * the presenter for payment info and sends the returned PayReq to WeChat, after saving order
 * number, price and coupon to encrypted storage. When the screen opens again with extra wxCode
 * "1", those values are read back and SubmitPayMoney reports the payment. Price comes only from
 * the amount-due reply, so payment uses the last amount received.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.base.AppApplication;
import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.PayInfo;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IPayMoneyConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkDialog;
import com.ralsavio.presenter.PayMoneyPresenter;
import com.alvetor.cacbodyguardapp.R;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

public class GrOrderPayMoneyActivity extends ABaseActivity implements IPayMoneyConstact.IPayMoneyView {
    private IPayMoneyConstact.IPayMoneyPresenter mPresenter;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;//支付
    @BindView(R.id.tvAllSalary)
    TextView tvAllSalary;//服务费合计
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;//优惠金额
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;//服务时长
    @BindView(R.id.tvBaInfo)
    TextView tvBaInfo;//保镖信息
    @BindView(R.id.tvYdTime)
    TextView tvYdTime;//预约时间
    @BindView(R.id.tvAddress)
    TextView tvAddress;//地址
    /**
     * Coupon chosen on an earlier screen, passed in the "CouponID" extra or restored from
     * PAY_COUPONID.
     */
    String CouponId = null;
    /**
     * Stays null until onGetPayMoneyDetailSuccess fills it, and pressing pay sends the current
     * value either way.
     */
    String Price = null;
    String wxCode = null;
    /**
     * Set from the payment-info reply; SubmitPayMoney sends it back with the final report.
     */
    String orderNumber=null;
    PayReq req;
    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_paymoney_collect;
    }

    @Override
    public void setListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                ValtelixUtils.putEncryptDataByMsg(mContext, Constants.PAY_TYPE, "0");
                loadingDialog.show(getString(R.string.login_logining));
                // Only Price and the user id are passed; the rest of the payment is reported later
                // in SubmitPayMoney.
                mPresenter.GetPayInfo(null,Price,ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),null);
            }
        });
        tvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择优惠券
                startActivity(new Intent(mContext, ChooseCouponActivity.class));

            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Coupon, order number and price must already be restored from storage; a null coupon becomes
     * an empty string so the key is always present.
     */
    public void SubmitPayMoney(){
        Map<String ,String> map = new HashMap<>();
        map.put("userId",ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        map.put("grddId",ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID));
        if(CouponId!=null) {
            map.put("couponId", CouponId);
        }else{
            map.put("couponId", "");
        }
        map.put("paymoney",Price);
        // Bodyguard row id stored by the order detail screen.
        map.put("baId",ValtelixUtils.getEncryptDataByMsg(Constants.GRBAORDER_ID));
        map.put("orderNumber",orderNumber);
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.SubmitPayMoney(map);
    }

    @Override
    public void initData() {
        mHeader.setTitleText("合计金额");
        mHeader.setBackText(getString(R.string.back));
        Bundle extras = getIntent().getExtras();
        // Without a stored WeChat binding the user is sent to the settings screen and this screen
        // closes, but only once OK is pressed, so the loading below still runs first.
        if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_WX))) {
            okDialog.setMsgText("请先绑定微信");
            okDialog.setTitleBarVisible(false);
            okDialog.setOkListener(new MessageOkDialog.IOkListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(mContext, MoreSetActivity.class);
                    startActivityForResult(intent,100);
                    finish();
                }
            });
            okDialog.setCancelText(getString(R.string.common_sure));
            okDialog.show();
        }
        if (mPresenter == null)
            mPresenter = new PayMoneyPresenter();
        mPresenter.attachView(this);
        if (extras != null) {
            CouponId = extras.getString("CouponID");
            wxCode=extras.getString("wxCode");
            // PAY_ORDERNUMBER, PAY_MONEY and PAY_COUPONID are written in onGetPayInfoSuccess, so
            // this only works after a payment request from an earlier instance.
            if("1".equals(wxCode)){
                //当从微信回来时
                orderNumber = ValtelixUtils.getEncryptDataByMsg(Constants.PAY_ORDERNUMBER);
                Price = ValtelixUtils.getEncryptDataByMsg(Constants.PAY_MONEY);
                CouponId = ValtelixUtils.getEncryptDataByMsg(Constants.PAY_COUPONID);
                SubmitPayMoney();
            }
        }
        // Both branches pass the same value, since the else branch passes null exactly when
        // CouponId is null.
        if(CouponId!=null){
            mPresenter.requestGetPayMoneyDetaill(ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID),CouponId,ValtelixUtils.getEncryptDataByMsg(Constants.GRBAORDER_ID));
        }else{
            mPresenter.requestGetPayMoneyDetaill(ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID),null,ValtelixUtils.getEncryptDataByMsg(Constants.GRBAORDER_ID));
        }
        initView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public void onGetPayInfoFailed(String msg) {
        //请求微信支付信息失败
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onGetPayInfoSuccess(PayInfo info) {
        //请求微信支付信息成功
        loadingDialog.dismiss();
        if (info != null) {
            orderNumber=info.getorderNumber();
            // Saved so they outlive this instance, which may be gone when WeChat hands control
            // back with wxCode "1".
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.PAY_ORDERNUMBER, orderNumber);
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.PAY_MONEY, Price);
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.PAY_COUPONID, CouponId);
            PayReq req = new PayReq();
            req.appId = "WX_APP_ID";
            req.partnerId = "WX_PARTNER_ID";
            req.prepayId = info.getprepayId();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = info.getnonceStr();
            req.timeStamp = info.gettimeStamp();
            req.sign = info.getsign();
            // Hands the request to the WeChat app; the outcome is not delivered to this method.
            AppApplication.Sapi.sendReq(req);
        }
    }

    @Override
    public void onGetPayMoneyDetailFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onGetPayMoneyDetailSuccess(GrOderDetail info) {
        if (info != null) {
            // Price tracks the latest reply, so a coupon chosen before loading already reduces it.
            Price=info.getPayMoney();
            tvAllSalary.setText("需支付："+info.getPayMoney()+"元");
            tvServiceTime.setText("预约服务时长为："+info.getServicetime()+"小时");
            tvYdTime.setText("预定服务时间："+info.getYdTime());
            tvBaInfo.setText("保镖姓名："+info.getBbName()+"；电话："+info.getBbTel());
            tvAddress.setText("服务地点："+info.getAddress());
            // "1" means coupons can be picked, "2" means one is applied and shows its amount, and
            // any other value means none are available.
            if(info.getIsCoupon().equals("1")){
                tvCoupon.setText("请选择优惠券");
            }else if(info.getIsCoupon().equals("2")){
                tvCoupon.setText("-"+info.getCouponMoney()+"元");
            }else{
                tvCoupon.setText("暂无可用的优惠券");
            }
        }
    }

    @Override
    public void onSubmitPayMoneyFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSubmitPayMoneySuccess(GrOder info) {
        loadingDialog.dismiss();
        if (info != null) {
            // Opens the order detail screen and closes this one, so back does not return to a paid
            // order.
            startActivity(new Intent(mContext,GrOrderDetailActivity.class));
            finish();
        }
    }
}
