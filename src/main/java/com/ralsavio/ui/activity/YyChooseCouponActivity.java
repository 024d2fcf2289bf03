/*
 * Lists coupons in a vertical RecyclerView. initData sets the header and attaches a presenter. It
 * asks the presenter for coupons with the value ValtelixUtils.getEncryptDataByMsg returns for
 * Constants.USER_ID, then builds the backing list and adapter. The presenter answers through
 * onGetCouponListSuccess, which copies a non-empty result into the list and refreshes the adapter,
 * or through onGetCouponListFailed, which only shows a toast.
 */
package com.ralsavio.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.YyChooseCouponAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Coupon;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IChooseCouponConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.ChooseCouponPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class YyChooseCouponActivity extends ABaseActivity implements IChooseCouponConstact.IChooseCouponView {
    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamMembers;

    private IChooseCouponConstact.IChooseCouponPresenter mPresenter;
    private YyChooseCouponAdapter mAdapter;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place on each non-empty
     * result.
     */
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
            mPresenter= new ChooseCouponPresenter();
        }
        mPresenter.attachView(this);
        // The request goes out before list and mAdapter are created, so both must exist by the
        // time the success callback runs.
        mPresenter.requestCouponList(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        list = new ArrayList<>();
        mAdapter = new YyChooseCouponAdapter(mContext);
        rlvTeamMembers.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamMembers.setAdapter(mAdapter);
        initView();
    }

    @Override
    public void initPresenter() {

    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onGetCouponListSuccess(List<Coupon> cbList) {
        // A null or empty result keeps whatever was shown before.
        if (cbList != null && cbList.size() > 0) {
            list.clear();
            list.addAll(cbList);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetCouponListFailed(String msg) {
        // The presenter's msg is not shown; the toast text is fixed.
        ToastUtils.showShort("暂无信息！");
    }



}
