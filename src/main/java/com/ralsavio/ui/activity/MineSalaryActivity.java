/*
 * Shows the user's balance and a list of salary entries. initData attaches MineSalaryPresenter and
 * requests data with the stored user id. It then sets up the RecyclerView with a
 * MineSalaryListAdapter over a local list. The presenter replies through onGetMineSalarySuccess or
 * onGetMineSalaryFailed, and tvCheckMore opens the full log in MoreBalanceLogActivity.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.MineSalaryListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.MySalary;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IMineSalaryConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.MineSalaryPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class MineSalaryActivity extends ABaseActivity implements IMineSalaryConstact.IMineSalaryView {

    /**
     * The field name differs from the layout id; the binding maps R.id.rlvTeamMembers to
     * rlvTeamorgs.
     */
    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamorgs;
    @BindView(R.id.tvCheckMore)
    TextView tvCheckMore;
    @BindView(R.id.tvMyBalance)
    TextView tvMyBalance;

    private IMineSalaryConstact.IMineSalaryPresenter mPresenter;
    private MineSalaryListAdapter mAdapter;
    /**
     * The backing list handed to the adapter; each non-empty response replaces its contents rather
     * than appending.
     */
    private List<MySalary> list;

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_minesalary_collect;
    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

    }

    @Override
    public void initData() {
        mHeader.setTitleText("我的余额");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) mPresenter = new MineSalaryPresenter();
        mPresenter.attachView(this);
        // The request goes out with the stored user id before the list and adapter are created in
        // the lines below.
        mPresenter.requestMineSalary(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        list = new ArrayList<>();
        mAdapter = new MineSalaryListAdapter(mContext);
        rlvTeamorgs.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamorgs.setAdapter(mAdapter);
        initView();
    }

    @Override
    public void setListener() {

        tvMyBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvCheckMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, MoreBalanceLogActivity.class));
            }
        });

    }

    @Override
    public void onGetMineSalarySuccess(List<MySalary> data, String balance) {
        // A null or empty balance shows the placeholder text instead of a blank label.
        if (TextUtils.isEmpty(balance)) {
            tvMyBalance.setText("暂无余额");
        } else {
            tvMyBalance.setText(balance);
        }
        // A null or empty list leaves the rows already shown untouched. For example, after 3 rows,
        // a reply with 0 entries still shows those 3, while a reply with 2 entries replaces them
        // with the 2.
        if (data != null && data.size() > 0) {
            list.clear();
            list.addAll(data);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetMineSalaryFailed(String msg) {
        // Shows the presenter's message first and then a fixed fallback notice, so the user sees
        // two toasts in a row.
        ToastUtils.showShort(msg);
        ToastUtils.showShort("暂无信息！");
    }
}
