/*
 * Shows the user's orders across six tabs, and each tab has its own RecyclerView, backing list and
 * OrderListAdapter. initData attaches the presenter and sends six requests. Each request carries
 * the user id from Constants.USER_ID passed through getEncryptDataByMsg, with a fixed status
 * string or, for the last one, null. initData then gives each view its adapter and finally calls
 * initView to build the tab host. Results come back through the paired Success and Failed
 * callbacks of the view interface, and each success refills only its own tab. updateTab restyles
 * the tab bar at start and on every tab change so that the selected tab stands out.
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
import com.ralsavio.adapter.OrderListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetGrOrderConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.GetGrOrderPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class GrOrderActivity extends ABaseActivity implements IGetGrOrderConstact.IGetGrOrderView {
    private IGetGrOrderConstact.IGetGrOrderPresenter mPresenter;
    private GrOder mTeams;
    /**
     * Each tab has one backing list. The list is created in initData and after that is only
     * cleared and refilled by its matching success callback, so setDataList is always handed the
     * same list object for a tab.
     */
    private List<GrOder> list;
    private List<GrOder> flist;
    private List<GrOder> fklist;
    private List<GrOder> fwlist;
    private List<GrOder> fwzlist;
    private List<GrOder> alllist;
    /**
     * Adapters pair with lists and views as follows: mAdapter/list with tab1xd, mAdapterf/flist
     * with tab1ff, mAdapterfk/fklist with tab1fk, mAdapterfw/fwlist with tab1fw,
     * mAdapterfwz/fwzlist with tab1fwz, and mAdapterall/alllist with tab1all.
     */
    private OrderListAdapter mAdapter;
    private OrderListAdapter mAdapterf;
    private OrderListAdapter mAdapterfk;
    private OrderListAdapter mAdapterfw;
    private OrderListAdapter mAdapterfwz;
    private OrderListAdapter mAdapterall;
    public final static String ORDER_INFO = "WorkProblem_TEAMTRAININFO";
    /**
     * GrOrderActivity_ViewBinding assigns these six fields when ButterKnife.bind runs, and each
     * one must exist in the layout under the matching id.
     */
    @BindView(R.id.tab1all)
    RecyclerView tab1all;

    @BindView(R.id.tab1xd)
    RecyclerView tab1xd;

    @BindView(R.id.tab1ff)
    RecyclerView tab1ff;

    @BindView(R.id.tab1fk)
    RecyclerView tab1fk;

    @BindView(R.id.tab1fw)
    RecyclerView tab1fw;

    @BindView(R.id.tab1fwz)
    RecyclerView tab1fwz;

    /**
     * Binds the views, creates the loading dialog and builds the tab host. A TabHost found by id
     * needs setup() before addTab, otherwise adding tabs fails. Tabs are indexed 0 to 5 in the
     * order they are added here, and each shows the layout container tab1 to tab6.
     */
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        TabHost tabHost1 = (TabHost) findViewById(android.R.id.tabhost);
        tabHost1.setup();
        tabHost1.addTab(tabHost1.newTabSpec("tab1").setIndicator("已下单").setContent(R.id.tab1));
        tabHost1.addTab(tabHost1.newTabSpec("tab2").setIndicator("待接单").setContent(R.id.tab2));
        tabHost1.addTab(tabHost1.newTabSpec("tab3").setIndicator("待付款").setContent(R.id.tab3));
        tabHost1.addTab(tabHost1.newTabSpec("tab4").setIndicator("待服务").setContent(R.id.tab4));
        tabHost1.addTab(tabHost1.newTabSpec("tab5").setIndicator("服务中").setContent(R.id.tab5));
        tabHost1.addTab(tabHost1.newTabSpec("tab6").setIndicator("全部").setContent(R.id.tab6));

        // Styles the bar once now, while the first added tab is current. The listener restyles it
        // after each later change.
        updateTab(tabHost1);
        tabHost1.setOnTabChangedListener(new GrOrderActivity.tabChangedListener());

    }

    /**
     * Restyles every indicator. Each one gets zero padding, a fixed layout height of 80 pixels and
     * 14sp single-line serif text, and only the background and text colour depend on selection.
     * For example, with tab 2 current, child 2 gets the cornered gray background and dark red
     * text, while children 0, 1, 3, 4 and 5 get the uncornered background and black text.
     */
    private void updateTab(TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildAt(i);
            // Assumes each indicator holds a TextView with the id android.R.id.title, as the
            // default indicator for a plain string label does.
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            view.setPadding(0, 0, 0, 0);
            view.getLayoutParams().height = 80;
            tv.setTextSize(14);
            tv.setSingleLine(true);
            tv.setMaxLines(8);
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
     * Keeps the indicator styling in step with the selection. setCurrentTabByTag selects the tab
     * named by the callback's id, and updateTab then repaints all indicators.
     */
    private class tabChangedListener implements TabHost.OnTabChangeListener {

        @Override
        public void onTabChanged(String tabId) {

            // Looks the host up again by its framework id instead of keeping a reference from
            // initView.
            TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
            tabHost.setCurrentTabByTag(tabId);
            updateTab(tabHost);

        }

    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_grorder_collect;
    }

    /**
     * Issues all six requests before initView builds the tab host. Each block follows the same
     * order: new list, request with the encrypted user id and a status string, new adapter, linear
     * layout manager, then attach the adapter.
     */
    @Override
    public void initData() {
        mHeader.setTitleText("应急订单列表");
        mHeader.setBackText(getString(R.string.back));
        // Reuses a presenter already created by an earlier call, but attachView runs every time.
        if (mPresenter == null) {
            mPresenter = new GetGrOrderPresenter();
        }

        mPresenter.attachView(this);
        list = new ArrayList<>();
        // The request for tab1xd carries "15". The following blocks use "20", "30", "40" and "70"
        // for tab1ff, tab1fk, tab1fw and tab1fwz.
        mPresenter.requestGetGrOrderxd(
                ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "15");
        mAdapter = new OrderListAdapter(this.mContext);
        tab1xd.setLayoutManager(new LinearLayoutManager(this.mContext));
        tab1xd.setAdapter(mAdapter);

        flist = new ArrayList<>();
        mPresenter.requestGetGrOrderff(
                ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "20");
        mAdapterf = new OrderListAdapter(this.mContext);
        tab1ff.setLayoutManager(new LinearLayoutManager(this.mContext));
        tab1ff.setAdapter(mAdapterf);

        fklist = new ArrayList<>();
        mPresenter.requestGetGrOrderfk(
                ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "30");

        mAdapterfk = new OrderListAdapter(this.mContext);
        tab1fk.setLayoutManager(new LinearLayoutManager(this.mContext));
        tab1fk.setAdapter(mAdapterfk);

        fwlist = new ArrayList<>();
        mPresenter.requestGetGrOrderfw(
                ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "40");

        mAdapterfw = new OrderListAdapter(this.mContext);
        tab1fw.setLayoutManager(new LinearLayoutManager(this.mContext));
        tab1fw.setAdapter(mAdapterfw);

        fwzlist = new ArrayList<>();
        mPresenter.requestGetGrOrderfwz(
                ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "70");
        mAdapterfwz = new OrderListAdapter(this.mContext);
        tab1fwz.setLayoutManager(new LinearLayoutManager(this.mContext));
        tab1fwz.setAdapter(mAdapterfwz);

        alllist = new ArrayList<>();
        // The request that fills tab1all passes null where the other requests pass a status
        // string.
        mPresenter.requestGetGrOrderall(
                ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), null);
        mAdapterall = new OrderListAdapter(this.mContext);
        tab1all.setLayoutManager(new LinearLayoutManager(this.mContext));
        tab1all.setAdapter(mAdapterall);

        initView();
    }



    @Override
    public void initPresenter() {

    }

    @Override
    public void setListener() {

    }


    /**
     * Every failure callback shows the same short toast and leaves its list and adapter untouched,
     * so a tab keeps whatever it last showed.
     */
    @Override
    public void onGetGrOrderallFailed(String resultMsg) {
        ToastUtils.showShort("暂无信息！");
    }

    /**
     * All six success callbacks follow this pattern. A null or empty result is ignored, so an
     * empty answer never clears a tab. Otherwise the list is cleared, refilled and handed to its
     * adapter, and then notifyDataSetChanged redraws the whole list.
     */
    @Override
    public void onGetGrOrderallSuccess(List<GrOder> result) {
        if (result != null && result.size() > 0) {
            alllist.clear();
            alllist.addAll(result);
            mAdapterall.setDataList(alllist);
            mAdapterall.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGrOrderffFailed(String resultMsg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onGetGrOrderffSuccess(List<GrOder> result) {
        if (result != null && result.size() > 0) {
            flist.clear();
            flist.addAll(result);
            mAdapterf.setDataList(flist);
            mAdapterf.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGrOrderfkFailed(String resultMsg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onGetGrOrderfkSuccess(List<GrOder> result) {
        if (result != null && result.size() > 0) {
            fklist.clear();
            fklist.addAll(result);
            mAdapterfk.setDataList(fklist);
            mAdapterfk.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGrOrderfwFailed(String resultMsg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onGetGrOrderfwSuccess(List<GrOder> result) {
        if (result != null && result.size() > 0) {
            fwlist.clear();
            fwlist.addAll(result);
            mAdapterfw.setDataList(fwlist);
            mAdapterfw.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGrOrderfwzFailed(String resultMsg) {
        ToastUtils.showShort("暂无信息！");
    }


    @Override
    public void onGetGrOrderfwzSuccess(List<GrOder> result) {
        if (result != null && result.size() > 0) {
            fwzlist.clear();
            fwzlist.addAll(result);
            mAdapterfwz.setDataList(fwzlist);
            mAdapterfwz.notifyDataSetChanged();
        }
    }
    @Override
    public void onGetGrOrderxdFailed(String resultMsg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onGetGrOrderxdSuccess(List<GrOder> result) {
        if (result != null && result.size() > 0) {
            list.clear();
            list.addAll(result);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

}
