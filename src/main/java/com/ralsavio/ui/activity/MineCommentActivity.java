/*
 * Lists the stored user's comments. initData sets the header, attaches a MineCommentListPresenter,
 * requests comments for Constants.USER_ID and sets up the RecyclerView that the success callback
 * fills. A failure shows the presenter's message followed by a fixed toast, and onDestroy detaches
 * the presenter before the base teardown.
 */
package com.ralsavio.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.CommentListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.MyComment;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IMineCommentListConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.MineCommentListPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class MineCommentActivity extends ABaseActivity implements IMineCommentListConstact.IMineCommentListView {

    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamorgs;

    private List<MyComment> list;
    private CommentListAdapter mAdapter;
    private IMineCommentListConstact.IMineCommentListPresenter mPresenter;


    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

        mHeader.setTitleText("我的评价");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new MineCommentListPresenter();
        }
        mPresenter.attachView(this);
        mPresenter.requestMineCommentList( ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        // The list is created after the request is made, so the reply has to arrive after this
        // method returns.
        list = new ArrayList<>();
        mAdapter = new CommentListAdapter(mContext);
        rlvTeamorgs.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamorgs.setAdapter(mAdapter);
        initView();
    }

    @Override
    public void setListener() {

    }
    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_commentlist_collect;
    }
    @Override
    public void onGetMineCommentListSuccess(List<MyComment> comments) {
        // A null or empty reply keeps whatever rows were shown before.
        if (comments != null && comments.size() > 0) {
            list.clear();
            list.addAll(comments);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetMineCommentListFailed(String msg) {
        ToastUtils.showShort(msg);
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    protected void onDestroy() {
        // Assumes initData ran, because mPresenter is only created there.
        mPresenter.detachView();
        super.onDestroy();
    }
}
