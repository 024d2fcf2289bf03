/*
 * Lists coupons for the stored user and lets the user claim one. initData requests the list by
 * USER_ID. A tap on a coupon whose sign is "0" sends its id and the user id to the presenter while
 * a loading dialog is shown, and any other sign only shows a toast. A successful claim starts a
 * fresh CouponListActivity and finishes this one, which requests the list again. A failed claim
 * closes the dialog and shows the message.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.CouponListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Coupon;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.ICouponListConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.CouponListPresenter;
import com.ralsavio.ui.recyclerview.MultiItemTypeAdapter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListActivity extends ABaseActivity implements ICouponListConstact.ICouponListView {

    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamMembers;
    //数据
    private List<Coupon> list;

    private CouponListAdapter mAdapter;
    private ICouponListConstact.ICouponListPresenter mPresenter;

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_choosecouponlist;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("优惠券");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new CouponListPresenter();
        }
        mPresenter.attachView(this);
        mPresenter.requestCouponList(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        list = new ArrayList<>();
        mAdapter = new CouponListAdapter(mContext);
        rlvTeamMembers.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamMembers.setAdapter(mAdapter);

        // initView runs after the adapter is set up and replaces loadingDialog with a new
        // LoadingDialog, which the claim flow then shows and dismisses.
        initView();

    }

    // 初始化视图
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setListener() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // getsign must not be null, since equals is called on it; "0" is the only value
                // that sends a claim.
                if(list.get(position).getsign().equals("0")){
                    // The request map uses the keys "couponId" and "userId", and the user id is
                    // read again from storage at tap time.
                    Map<String, String> getCoupon = new HashMap<>();
                    getCoupon.put("couponId", list.get(position).getID());
                    getCoupon.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                    loadingDialog.show(getString(R.string.login_logining));
                    mPresenter.SubmitCoupon(getCoupon);
                }else {
                    ToastUtils.showShort("该券您已领取");
                }
            }
        });

    }

    @Override
    public void onGetCouponListSuccess(List<Coupon> couponList) {
        // A null or empty answer keeps the rows already shown.
        if (couponList != null && couponList.size() > 0) {
            list.clear();
            list.addAll(couponList);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetCouponListFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onSubmitCouponSuccess(Coupon result) {
        loadingDialog.dismiss();
        // A null result closes the dialog but leaves this screen as it is.
        if (result != null) {
            Intent intent = new Intent(mContext, CouponListActivity.class);
            startActivityForResult(intent, 100);
            finish();
        }
    }

    @Override
    public void onSubmitCouponFailed(String msg) {
        loadingDialog.dismiss();
        // The presenter's failure message is shown to the user unchanged.
        ToastUtils.showShort(msg);
    }
}
