/*
 * Shows the amount due for an order and starts payment. initData reads an optional "CouponID"
 * extra and asks the presenter for the payment detail of the order whose id is read from the
 * encrypted store under Constants.YYORDER_ID. When that detail arrives, its values fill the text
 * fields and its pay amount is kept in Price. Tapping submit stores pay type "1", shows the
 * loading dialog and requests pay info with that Price. The pay-info reply is turned into a WeChat
 * PayReq.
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
import com.ralsavio.base.AppApplication;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.PayInfo;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IYyPayMoneyConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.YyPayMoneyPresenter;
import com.alvetor.cacbodyguardapp.R;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class YyOrderPayMoneyActivity extends ABaseActivity implements IYyPayMoneyConstact.IYyPayMoneyView{

	
	private IYyPayMoneyConstact.IYyPayMoneyPresenter mPresenter;
	
	/**
	 * Set only from the "CouponID" intent extra. It stays null when the activity is opened without
	 * extras.
	 */
	String CouponId= null;
	
	/**
	 * Filled from the payment detail reply and sent as the amount in the GetPayInfo request.
	 */
	String Price = null;
	String orderNumber = null;

	@BindView(R.id.tvServiceTime)
	TextView tvServiceTime;
	
	@BindView(R.id.tvCoupon)
	TextView tvCoupon;
	
	@BindView(R.id.tvYdTime)
	TextView tvYdTime;
	
	@BindView(R.id.tvBaInfo)
	TextView tvBaInfo;
	
	@BindView(R.id.tvAddress)
	TextView tvAddress;
	
	@BindView(R.id.tvSubmit)
	TextView tvSubmit;
	
	@BindView(R.id.tvAllSalary)
	TextView tvAllSalary;
	@Override
	public int setLayoutResouceId() {
		return R.layout.activity_paymoney_collect;
	}

	// 绑定控件id
	private void initView() {
		ButterKnife.bind(this);
		loadingDialog = new LoadingDialog(this);
	}

	@Override
	public void initData() {
		mHeader.setTitleText("合计金额");// 设置标题
		mHeader.setBackText(getString(R.string.back));// 设置返回文字
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			CouponId = bundle.getString("CouponID");
		}
		if (mPresenter == null){
		mPresenter = new YyPayMoneyPresenter();
		}
		mPresenter.attachView(this);
		// In the else branch CouponId is null, so both branches send the same arguments.
		if (CouponId != null) {
			mPresenter.requestGetPayMoneyDetaill(ValtelixUtils.getEncryptDataByMsg(Constants.YYORDER_ID), CouponId);
		}else{
			mPresenter.requestGetPayMoneyDetaill(ValtelixUtils.getEncryptDataByMsg(Constants.YYORDER_ID), null);
		}

		initView();
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void setListener() {
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pay type is stored before the request, so it is already saved when the
				// payment result comes back.
				ValtelixUtils.putEncryptDataByMsg(mContext, Constants.PAY_TYPE, "1");
				loadingDialog.show(getString(R.string.login_logining));
				// The dialog shown here is dismissed in both onGetPayInfoFailed and
				// onGetPayInfoSuccess, so either reply hides it.
				mPresenter.GetPayInfo(null,Price,ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),null);
			}
		});
		tvCoupon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the coupon picker. Nothing here reads a result from it.
				startActivity(new Intent(mContext, YyChooseCouponActivity.class));
			}
		});
	}

	@Override
	public boolean isShowFooter() {
		return false;
	}

	/**
	 * 获取支付信息返回错误
	 *
	 * @param msg
	 */
	@Override
	public void onGetPayInfoFailed(String msg) {
		// The dialog is dismissed before the toast, and the server's msg is shown as it is.
		loadingDialog.dismiss();
		ToastUtils.showShort(msg);
	}

	/**
	 * 获取支付信息返回成功
	 *
	 * @param payInfo
	 */
	@Override
	public void onGetPayInfoSuccess(PayInfo payInfo) {
		loadingDialog.dismiss();
		if (payInfo != null) {
			orderNumber = payInfo.getorderNumber();
			// The prepay id, nonce, timestamp and signature are copied from the server response.
			// "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
			PayReq req = new PayReq();
			req.appId = "YOUR_WECHAT_APP_ID";
			req.partnerId = "YOUR_WECHAT_PARTNER_ID";
			req.prepayId = payInfo.getprepayId();
			req.packageValue = "Sign=WXPay";
			req.nonceStr = payInfo.getnonceStr();
			req.timeStamp = payInfo.gettimeStamp();
			req.sign = payInfo.getsign();
			// Hands the finished request to AppApplication.Sapi. If payInfo is null, no request is
			// sent and only the dialog is dismissed.
			AppApplication.Sapi.sendReq(req);

		}
	}

	/**
	 * 获取付款详情返回错误
	 *
	 * @param msg
	 */
	@Override
	public void onGetPayMoneyDetailFailed(String msg) {
		ToastUtils.showShort("暂无信息！");
	}

	/**
	 * 获取付款详情返回成功
	 *
	 * @param grOderDetail
	 */
	@Override
	public void onGetPayMoneyDetailSuccess(GrOderDetail grOderDetail) {
		if (grOderDetail != null) {
			Price = grOderDetail.getPayMoney();
			// For example, a pay amount of "300" is shown as "需支付：300元".
			tvAllSalary.setText("需支付："+grOderDetail.getPayMoney()+"元");
			// A status string of "25" shows the booked time from getYyServiceTime. Any other
			// status shows the total service hours from getServicetime.
			if (grOderDetail.getStatus().equals("25")) {
				tvServiceTime.setText("预定时间：" + grOderDetail.getYyServiceTime().toString());
			}else{
				tvServiceTime.setText("共计服务时间为：" + grOderDetail.getServicetime().toString()+"小时");
			}
			tvYdTime.setText("预定人数：" + grOderDetail.getNumber() + "人");
			tvBaInfo.setText("服务费单价："+grOderDetail.getUnitPrice()+"元/小时/人");
			tvAddress.setText("服务地点："+grOderDetail.getAddress());
			// An IsCoupon of "1" asks the user to pick a coupon, and "2" shows the discount, so a
			// coupon money of "20" becomes "-20元". Any other value shows that no coupon is
			// available.
			if (grOderDetail.getIsCoupon().equals("1")) {
				tvCoupon.setText("请选择优惠券");
			}else if (grOderDetail.getIsCoupon().equals("2")){
				tvCoupon.setText("-"+grOderDetail.getCouponMoney()+"元");
			}else{
				tvCoupon.setText("暂无可用的优惠券");
			}
		}
	}
}
