/*
 * Lists the user's income and spending entries. initData attaches MineBalanceLogPresenter and
 * requests the log with the stored user id. It then sets up the RecyclerView with the same
 * MineSalaryListAdapter that MineSalaryActivity uses. The presenter answers through
 * onGetMineBalanceLogSuccess or onGetMineBalanceLogFailed, and no click listeners are set.
 */
package com.ralsavio.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.MineSalaryListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.MySalary;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IMineBalanceLogConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.MineBalanceLogPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class MoreBalanceLogActivity extends ABaseActivity implements IMineBalanceLogConstact.IMineBalanceLogView {

    /**
     * Bound from R.id.rlvTeamMembers, the same id MineSalaryActivity binds.
     */
    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamorgs;

    private IMineBalanceLogConstact.IMineBalanceLogPresenter mPresenter;
    private MineSalaryListAdapter mAdapter;
    /**
     * Holds the rows given to the adapter; its contents are swapped on each non-empty reply.
     */
    private List<MySalary> list;

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_balancelog_collect;
    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
        mHeader.setTitleText("收支列表");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) mPresenter = new MineBalanceLogPresenter();
        mPresenter.attachView(this);
        // The request is sent before list and mAdapter are assigned below.
        mPresenter.requestMineBalanceLog(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        list = new ArrayList<>();
        mAdapter = new MineSalaryListAdapter(mContext);
        rlvTeamorgs.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamorgs.setAdapter(mAdapter);
        initView();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onGetMineBalanceLogSuccess(List<MySalary> data) {
        // Null or empty data keeps the current rows. Otherwise the list is cleared, refilled and
        // the adapter notified, so rows never pile up across replies.
        if (data != null && data.size() > 0) {
            list.clear();
            list.addAll(data);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetMineBalanceLogFailed(String msg) {
        // Two toasts in turn: the presenter's message, then a fixed fallback notice.
        ToastUtils.showShort(msg);
        ToastUtils.showShort("暂无信息！");
    }
}
