/*
 * Lists the answers to one problem. initData reads the problem from the launching intent, asks a
 * GetAnswerListPresenter for its answers by id, and sets up a vertical RecyclerView with an
 * AnswerAdapter. The success callback fills the problem text, the answer count and the adapter's
 * list. The failure callback shows toasts.
 */
package com.ralsavio.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.AnswerAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Item;
import com.ralsavio.constracts.IGetAnswerListConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.GetAnswerListPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerListActivity extends ABaseActivity implements IGetAnswerListConstact.IGetAnswerListView {
    @BindView(R.id.tvProblem)
    TextView tvProblem;
    @BindView(R.id.tvAnswerCount)
    TextView tvAnswerCount;
    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamMembers;
    IGetAnswerListConstact.IGetAnswerListPresenter mPresenter;
    /**
     * Local answer list handed to the adapter; each successful load clears it and refills it.
     */
    private List<Item> list;
    private AnswerAdapter mAdapter;
    private Item problemInfo;

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_answers_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("全部回答");
        mHeader.setBackText(getString(R.string.back));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The problem arrives as a Parcelable under PROBLEM_INFO; without extras it stays
            // null.
            problemInfo = bundle.getParcelable("PROBLEM_INFO");
        }

        if (mPresenter == null) {
            mPresenter = new GetAnswerListPresenter();
        }
        mPresenter.attachView(this);
        // problemInfo must be set by this point: with no extras, getID throws a
        // NullPointerException.
        mPresenter.requestAnswers(String.valueOf(problemInfo.getID()));

        // onGetAnswerListSuccess uses list and mAdapter, which only exist from here on.
        list = new ArrayList<>();
        mAdapter = new AnswerAdapter(mContext);
        rlvTeamMembers.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamMembers.setAdapter(mAdapter);
        initView();
    }


    @Override
    public void initPresenter() {

    }


    @Override
    public void setListener() {

    }


    @Override
    public void onGetAnswerListSuccess(List<Item> list, String problem, String answerCount) {
        tvProblem.setText(problem);
        // For example, an answerCount of 3 shows 共3条回答.
        tvAnswerCount.setText("共" + answerCount + "条回答");
        // A null or empty result keeps the answers already shown rather than clearing them.
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            mAdapter.setDataList(this.list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAnswerListFailed(String message) {
        // The presenter's message is shown first, then a fixed no-information notice.
        ToastUtils.showShort(message);
        ToastUtils.showShort("暂无信息！");
    }
}
