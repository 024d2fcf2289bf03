/*
 * Lists the stored user's coupons. initData sets the header, attaches a ChooseCouponPresenter,
 * requests the coupons for Constants.USER_ID and sets up the RecyclerView that
 * onGetCouponListSuccess fills. A failed request shows a fixed toast instead.
 */
package com.ralsavio.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.MineCouponAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Coupon;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IChooseCouponConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.ChooseCouponPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class MineCouponActivity extends ABaseActivity implements IChooseCouponConstact.IChooseCouponView {

    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamMembers;

    private List<Coupon> list;
    private MineCouponAdapter mAdapter;
    private IChooseCouponConstact.IChooseCouponPresenter mPresenter;

    @Override
    public int setLayoutResouceId() {
        return    R.layout.activity_choosecouponlist;
    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        mHeader.setTitleText("我的优惠券");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new ChooseCouponPresenter();
        }
        mPresenter.attachView(this);
        mPresenter.requestCouponList(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        // list is created after requestCouponList, so the success callback has to come after that
        // call returns.
        list = new ArrayList<>();
        mAdapter = new MineCouponAdapter(mContext);
        rlvTeamMembers.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamMembers.setAdapter(mAdapter);

        initView();
    }

    @Override
    public void setListener() {

    }
    @Override
    public void onGetCouponListSuccess(List<Coupon> couponList) {
        // Only a non-empty reply replaces the list; otherwise the previous rows stay.
        if (couponList != null && couponList.size() > 0) {
            list.clear();
            list.addAll(couponList);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onGetCouponListFailed(String err) {
        // The error text is not shown; the toast is always the same.
        ToastUtils.showShort("暂无信息！");
    }
}
