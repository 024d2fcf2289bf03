/*
 * Shows the logged-in user's coupons for an emergency-order payment. The coupon request is sent
 * once, at the end of initData, after the adapter is attached. A non-empty answer replaces the
 * shared list and redraws the adapter. There is no listener of its own, because the adapter
 * handles the pick.
 */
package com.ralsavio.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.ChooseCouponAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Coupon;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IChooseCouponConstact;
import com.ralsavio.presenter.ChooseCouponPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券 for an emergency-order payment. ChooseCouponAdapter opens a new
 * GrOrderPayMoneyActivity with "CouponID" and finishes this screen.
 */
public class ChooseCouponActivity extends ABaseActivity implements IChooseCouponConstact.IChooseCouponView {
    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamMembers;

    private IChooseCouponConstact.IChooseCouponPresenter mPresenter;
    private ChooseCouponAdapter mAdapter;
    private List<Coupon> list;

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_choosecouponlist;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("选择优惠券");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new ChooseCouponPresenter();
        }
        mPresenter.attachView(this);
        list = new ArrayList<>();
        // The adapter casts its context to this activity to finish it after a pick.
        mAdapter = new ChooseCouponAdapter(this);
        rlvTeamMembers.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamMembers.setAdapter(mAdapter);
        // Sent only after the adapter is attached, so the answer always has somewhere to go.
        mPresenter.requestCouponList(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onGetCouponListSuccess(List<Coupon> couponList) {
        // A null or empty answer leaves the list as it was, which is empty on first load, and
        // shows no message.
        if (couponList != null && couponList.size() > 0) {
            list.clear();
            list.addAll(couponList);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetCouponListFailed(String err) {
        // A fixed "no information" toast replaces the error text.
        ToastUtils.showShort("暂无信息！");
    }
}
