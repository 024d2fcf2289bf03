/*
 * Shows the user's orders split across six tabs, and each tab has its own RecyclerView, adapter
 * and backing list. initData attaches the presenter and fires six separate requests, each with the
 * encrypted user id and a different code string. It also wires each RecyclerView to its adapter,
 * and then initView builds the TabHost and styles its indicators. Each request reports back
 * through a matching success or failed callback. A success callback copies the returned orders
 * into that tab's list and refreshes its adapter, and onDestroy detaches this view from the
 * presenter.
 */
package com.ralsavio.ui.activity;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.ZbYyOrderListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetZbYyOrderConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.GetZbYyOrderPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表界面
 */

public class ZbOrderListActivity extends ABaseActivity implements IGetZbYyOrderConstact.IGetZbYyOrderView {
    public static final String ORDER_INFO = "WorkProblem_TEAMTRAININFO";

    /**
     * One adapter per tab, paired with a list and a RecyclerView: mAdapter with list and tab1xd,
     * mAdapterf with flist and tab1ff, and the rest by the same suffix, e.g. mAdapterfk with
     * fklist and tab1fk.
     */
    private ZbYyOrderListAdapter mAdapter;
    private ZbYyOrderListAdapter mAdapterf;
    private ZbYyOrderListAdapter mAdapterfk;
    private ZbYyOrderListAdapter mAdapterfw;
    private ZbYyOrderListAdapter mAdapterfwz;
    private ZbYyOrderListAdapter mAdapterall;

    /**
     * Backing lists for the adapters; success callbacks clear and refill them in place, so each
     * adapter is always handed the same list instance.
     */
    private List<GrOder> list;
    private List<GrOder> flist;
    private List<GrOder> fklist;
    private List<GrOder> fwlist;
    private List<GrOder> fwzlist;
    private List<GrOder> alllist;
    private GrOder mTeams;
    private IGetZbYyOrderConstact.IGetZbYyOrderPresenter mPresenter;

    /**
     * Filled by ButterKnife through the generated binding class, which requires each of these ids
     * to exist in the layout.
     */
    @BindView(R.id.tab1xd)
    RecyclerView tab1xd;
    @BindView(R.id.tab1fw)
    RecyclerView tab1fw;
    @BindView(R.id.tab1fk)
    RecyclerView tab1fk;
    @BindView(R.id.tab1all)
    RecyclerView tab1all;
    @BindView(R.id.tab1fwz)
    RecyclerView tab1fwz;
    @BindView(R.id.tab1ff)
    RecyclerView tab1ff;

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_grorder_collect;
    }

    @Override
    public void setListener() {

    }

    /**
     * Creates the presenter only if none is set yet, then attaches this activity as its view
     * before any request is made.
     */
    @Override
    public void initData() {
        mHeader.setTitleText("订单列表");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new GetZbYyOrderPresenter();
        }
        mPresenter.attachView(this);

        list = new ArrayList<>();
        // The six requests differ only in the method called and the code string passed after the
        // encrypted user id; this one feeds list and tab1xd.
        mPresenter.requestGetZbYyOrderxd(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"20");
        mAdapter = new ZbYyOrderListAdapter(mContext);
        tab1xd.setLayoutManager(new LinearLayoutManager(mContext));
        tab1xd.setAdapter(mAdapter);
        flist = new ArrayList<>();
        mPresenter.requestGetZbYyOrderff(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"25");
        mAdapterf = new ZbYyOrderListAdapter(mContext);
        tab1ff.setLayoutManager(new LinearLayoutManager(mContext));
        tab1ff.setAdapter(mAdapterf);
        fklist = new ArrayList<>();
        mPresenter.requestGetZbYyOrderfk(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"50");
        mAdapterfk = new ZbYyOrderListAdapter(mContext);
        tab1fk.setLayoutManager(new LinearLayoutManager(mContext));
        tab1fk.setAdapter(mAdapterfk);
        fwlist = new ArrayList<>();
        mPresenter.requestGetZbYyOrderfw(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"40");
        mAdapterfw = new ZbYyOrderListAdapter(mContext);
        tab1fw.setLayoutManager(new LinearLayoutManager(mContext));
        tab1fw.setAdapter(mAdapterfw);
        fwzlist = new ArrayList<>();
        mPresenter.requestGetZbYyOrderfwz(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"60");
        mAdapterfwz = new ZbYyOrderListAdapter(mContext);
        tab1fwz.setLayoutManager(new LinearLayoutManager(mContext));
        tab1fwz.setAdapter(mAdapterfwz);
        alllist = new ArrayList<>();
        mPresenter.requestGetZbYyOrderall(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"0");
        mAdapterall = new ZbYyOrderListAdapter(mContext);
        tab1all.setLayoutManager(new LinearLayoutManager(mContext));
        tab1all.setAdapter(mAdapterall);
        // Tab setup runs last, after every RecyclerView already has its layout manager and
        // adapter.
        initView();
    }

    /**
     * Binds the view fields, creates the loading dialog kept by the base class, and turns the tab1
     * to tab6 containers into tabs in display order; setup() must come before addTab for a TabHost
     * looked up by id.
     */
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();

        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("待接洽").setContent(R.id.tab1));
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("预付款").setContent(R.id.tab2));
        tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator("待服务").setContent(R.id.tab3));
        tabHost.addTab(tabHost.newTabSpec("tab4").setIndicator("服务中").setContent(R.id.tab4));
        tabHost.addTab(tabHost.newTabSpec("tab5").setIndicator("待付尾款").setContent(R.id.tab5));
        tabHost.addTab(tabHost.newTabSpec("tab6").setIndicator("全部").setContent(R.id.tab6));


        // Styles the indicators once so the initially selected first tab is highlighted; after
        // that, the listener restyles them on every switch.
        updateTab(tabHost);
        tabHost.setOnTabChangedListener(new tabChangedListener());
    }
    /**
     * Handles tab switches by looking the TabHost up again and restyling every indicator, so only
     * the newly selected one stands out.
     */
    private class tabChangedListener implements TabHost.OnTabChangeListener {

        @Override
        public void onTabChanged(String tabId) {
            TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
            // The tag received is the tab TabHost has already switched to, so the selection stays
            // as it is before the restyle.
            tabHost.setCurrentTabByTag(tabId);
            updateTab(tabHost);
        }
    }

    /**
     * Gives every indicator the same padding, height, text size and font, then picks background
     * and text color by comparing its index with getCurrentTab(). Example: with the third tab
     * selected, index 2 gets the rounded background and dark red text, and indexes 0, 1, 3, 4 and
     * 5 get the flat background and black text.
     */
    private void updateTab(TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildAt(i);
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
                    .findViewById(android.R.id.title);
            view.setPadding(0, 0, 0, 0);
            // Raw pixels written into the existing layout params, not scaled for screen density;
            // the new height shows on the next layout pass.
            view.getLayoutParams().height = 80;
            tv.setTextSize(14);
            tv.setSingleLine(true);//通过设置属性，让当前的文本框只有一行文字
            tv.setMaxLines(8);//通过设置属性，让当前的文本框最多显示八行
            tv.setPadding(1, 1, 1, 1);
            tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);

            if (tabHost.getCurrentTab() == i) {//选中
                view.setBackground(getResources().getDrawable(R.drawable.shape_gray_bottom_corner));
                tv.setTextColor(this.getResources().getColorStateList(android.R.color.holo_red_dark));
            } else {//不选中
                view.setBackground(getResources().getDrawable(R.drawable.shape_gray_bottom_no_corner));
                tv.setTextColor(this.getResources().getColorStateList(android.R.color.black));
            }
        }
    }
    /**
     * Replaces the first tab's contents only for a non-empty result; a null or empty result leaves
     * whatever the adapter already shows and raises no message.
     */
    @Override
    public void onGetZbYyOrderxdSuccess(List<GrOder> zborder) {
        if (zborder != null && zborder.size() > 0) {
            list.clear();
            list.addAll(zborder);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every failure shows the same fixed toast; the msg passed in is not displayed.
     */
    @Override
    public void onGetZbYyOrderxdFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    /**
     * Same rule as the first tab, applied to flist and tab1ff.
     */
    @Override
    public void onGetZbYyOrderffSuccess(List<GrOder> zborder) {
        if (zborder != null && zborder.size() > 0) {
            flist.clear();
            flist.addAll(zborder);
            mAdapterf.setDataList(flist);
            mAdapterf.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetZbYyOrderffFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    /**
     * Same rule, applied to fklist and tab1fk.
     */
    @Override
    public void onGetZbYyOrderfkSuccess(List<GrOder> zborder) {
        if (zborder != null && zborder.size() > 0) {
            fklist.clear();
            fklist.addAll(zborder);
            mAdapterfk.setDataList(fklist);
            mAdapterfk.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetZbYyOrderfkFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    /**
     * Same rule, applied to fwlist and tab1fw.
     */
    @Override
    public void onGetZbYyOrderfwSuccess(List<GrOder> zborder) {
        if (zborder != null && zborder.size() > 0) {
            fwlist.clear();
            fwlist.addAll(zborder);
            mAdapterfw.setDataList(fwlist);
            mAdapterfw.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetZbYyOrderfwFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    /**
     * Same rule, applied to fwzlist and tab1fwz.
     */
    @Override
    public void onGetZbYyOrderfwzSuccess(List<GrOder> zborder) {
        if (zborder != null && zborder.size() > 0) {
            fwzlist.clear();
            fwzlist.addAll(zborder);
            mAdapterfwz.setDataList(fwzlist);
            mAdapterfwz.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetZbYyOrderfwzFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    /**
     * Same rule, applied to alllist and tab1all.
     */
    @Override
    public void onGetZbYyOrderallSuccess(List<GrOder> zborder) {
        if (zborder != null && zborder.size() > 0) {
            alllist.clear();
            alllist.addAll(zborder);
            mAdapterall.setDataList(alllist);
            mAdapterall.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetZbYyOrderallFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Detaches before super.onDestroy, so the presenter is told to drop this view before the
     * activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
