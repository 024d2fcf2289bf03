/*
 * Shows a list of common questions fetched through a presenter and lets the user open a screen to
 * add one. initData attaches a ProblemListPresenter and asks it for the problems. The presenter
 * answers through onGetProblemListSuccess or onGetProblemListFailed. On success the items are
 * copied into the activity's own list, which is handed to the RecyclerView adapter. Coming back
 * from the submit screen triggers a fresh request.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.ProblemAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Item;
import com.ralsavio.constracts.IProblemListConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.ProblemListPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class ProblemListActivity extends ABaseActivity implements IProblemListConstact.IProblemListView{
    /**
     * Created on the first initData only; a later initData reuses it but attaches this view again.
     */
    private IProblemListConstact.IProblemListPresenter mPresenter;
    @BindView(R.id.tvSubmitProblem)
    TextView tvSubmitProblem;
    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamMembers;
    @BindView(R.id.tvProblemCount)
    TextView tvProblemCount;
    private ProblemAdapter mAdapter;

    /**
     * Owned by the activity and given to the adapter; each non-empty result clears it and refills
     * it.
     */
    private List<Item> list;
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
        mHeader.setTitleText("常见问题");
        mHeader.setBackText(getString(R.string.back));
        if(mPresenter == null){
            mPresenter = new ProblemListPresenter();
        }
        mPresenter.attachView(this);
        mPresenter.requestProblems();
        list = new ArrayList<>();
        mAdapter = new ProblemAdapter(mContext);
        rlvTeamMembers.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamMembers.setAdapter(mAdapter);
        initView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onGetProblemListFailed(String msg) {
        ToastUtils.showShort(msg);
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onGetProblemListSuccess(List<Item> list, String count) {
        // The count string is shown as it comes, even when the list is null or empty; for example,
        // count "3" gives 共3条问题.
        tvProblemCount.setText("共"+count+"条问题");
        // A null or empty result keeps the items already on screen instead of clearing them.
        if(list != null&&list.size()>0){
            this.list.clear();
            this.list.addAll(list);
            mAdapter.setDataList(this.list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_problems_collect;
    }

    @Override
    public void setListener() {
        tvSubmitProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,SubmitProblemActivity.class);
                // onActivityResult checks neither this request code 100 nor the result code, so
                // any return from the submit screen reloads.
                startActivityForResult(intent, 100);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from SubmitProblemActivity: the list is loaded again, so it shows the new question.
        mPresenter.requestProblems();
    }
    public static final String PROBLEM_INFO ="PROBLEM_INFO" ;
}
