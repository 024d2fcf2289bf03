/*
 * Lists the classes under one team. initData takes the Team passed under "CLASSLIST_INFO", asks
 * the presenter for its classes by the team id, and shows the answer in a list. Tapping a row
 * writes that class's id, price and name through ValtelixUtils and opens ClassDetailActivity,
 * which reads the id and name back. The adapter is given the same list object that the click
 * handler indexes, so the positions line up.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.TeamListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Team;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IClassListConstact;
import com.ralsavio.presenter.ClassListPresenter;
import com.ralsavio.ui.recyclerview.MultiItemTypeAdapter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class ClassListActivity extends ABaseActivity implements IClassListConstact.IClassListView {

    @BindView(R.id.rlvTeamMembers)
    RecyclerView rlvTeamorgs;

    String IDPathx;
    //其它常量
    public static final String TEAMS_INFO = "TeamOrgActivity_TEAM_INFO";
    //数据
    private List<Team> list;

    private TeamListAdapter mAdapter;
    private Team mTeams;
    private IClassListConstact.IClassListPresenter mPresenter;

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_orglist;
    }

    @Override
    public void initData() {
        mHeader.setBackText(getString(R.string.back));
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            // The launching intent must carry a Team here, because mTeams is used below for the
            // request id and the title without a null check.
            mTeams = bundle.getParcelable("CLASSLIST_INFO");
        }
        if (mPresenter == null) {
            mPresenter = new ClassListPresenter();
        }
        mPresenter.attachView(this);
        mPresenter.requestClassList(mTeams.getID().toString());
        list = new ArrayList<>();
        mHeader.setTitleText(mTeams.getName());
        mAdapter = new TeamListAdapter(mContext);
        rlvTeamorgs.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTeamorgs.setAdapter(mAdapter);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setListener() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, ClassDetailActivity.class);
                // The three values are written before the activity starts, so ClassDetailActivity
                // finds them when its initData runs.
                ValtelixUtils.putEncryptDataByMsg(mContext, Constants.ARTICLE_ID, list.get(position).getID());
                ValtelixUtils.putEncryptDataByMsg(mContext, Constants.ARTICLE_PRICE, list.get(position).getprice());
                ValtelixUtils.putEncryptDataByMsg(mContext, Constants.ARTICLE_NAME, list.get(position).getName());
                startActivityForResult(intent, 100);
            }
        });

    }

    @Override
    public void onGetClassListSuccess(List<Team> teamlist) {
        // A null or empty answer leaves the current rows in place, so an empty refresh does not
        // blank the list.
        if (teamlist != null && teamlist.size() > 0) {
            list.clear();
            list.addAll(teamlist);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetClassListFailed(String msg) {
        // Every failure shows the same short toast, and msg itself is not shown.
        ToastUtils.showShort("暂无信息！");
    }
}
