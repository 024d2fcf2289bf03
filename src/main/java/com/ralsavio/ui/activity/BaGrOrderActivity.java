/*
 * Shows a user's orders in four tabs, each a RecyclerView with its own BaOrderListAdapter and
 * backing list. initData attaches a GetBaGrOrderPresenter and sends four separate requests. Each
 * request carries the user id passed through ValtelixUtils.getEncryptDataByMsg plus two fixed
 * string arguments. initData then gives each RecyclerView its adapter before initView builds the
 * TabHost. The presenter answers through one success and one failure callback per tab, and a
 * success replaces that tab's list and refreshes its adapter.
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
import com.ralsavio.adapter.BaOrderListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetBaGrOrderConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.GetBaGrOrderPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人订单界面
 */
public class BaGrOrderActivity extends ABaseActivity implements IGetBaGrOrderConstact.IGetBaGrOrderView {
    public static final String ORDER_INFO = "WorkProblem_TEAMTRAININFO";
    /**
     * Backing lists for the four adapters; each is created once in initData and afterwards only
     * cleared and refilled by its success callback.
     */
    private List<GrOder> fklist;
    private List<GrOder> fwlist;
    private List<GrOder> fwzlist;
    private List<GrOder> alllist;

    @BindView(R.id.tab1fwz)
    RecyclerView tab1fwz;
    @BindView(R.id.tab1fw)
    RecyclerView tab1fw;
    @BindView(R.id.tab1fk)
    RecyclerView tab1fk;
    @BindView(R.id.tab1all)
    RecyclerView tab1all;

    private BaOrderListAdapter mAdapterfwz;
    private BaOrderListAdapter mAdapterfw;
    private BaOrderListAdapter mAdapterfk;
    private BaOrderListAdapter mAdapterall;

    private IGetBaGrOrderConstact.IGetBaGrOrderPresenter mPresenter;
    private GrOder mTeams;

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_grorder_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("应急订单列表");
        mHeader.setBackText(getString(R.string.back));
        // The presenter is created only if none exists, then attached so this activity receives
        // the success and failure callbacks below.
        if (mPresenter == null) {
            mPresenter = new GetBaGrOrderPresenter();
        }
        mPresenter.attachView(this);

        fklist = new ArrayList<>();
        // Each tab repeats the same order: create its list, request its orders, then give its
        // RecyclerView a vertical LinearLayoutManager and a new adapter. Only the two trailing
        // string arguments differ between tabs, and the 全部 request sends two empty strings.
        mPresenter.requestGetBaGrOrderfk(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"10","30");
        mAdapterfk = new BaOrderListAdapter(mContext);
        tab1fk.setLayoutManager(new LinearLayoutManager(mContext));
        tab1fk.setAdapter(mAdapterfk);


        fwlist = new ArrayList<>();
        mPresenter.requestGetBaGrOrderfw(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"","40");
        mAdapterfw = new BaOrderListAdapter(mContext);
        tab1fw.setLayoutManager(new LinearLayoutManager(mContext));
        tab1fw.setAdapter(mAdapterfw);

        fwzlist = new ArrayList<>();
        mPresenter.requestGetBaGrOrderfwz(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"60","70");
        mAdapterfwz = new BaOrderListAdapter(mContext);
        tab1fwz.setLayoutManager(new LinearLayoutManager(mContext));
        tab1fwz.setAdapter(mAdapterfwz);

        alllist = new ArrayList<>();
        mPresenter.requestGetBaGrOrderall(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID),"","");
        mAdapterall = new BaOrderListAdapter(mContext);
        tab1all.setLayoutManager(new LinearLayoutManager(mContext));
        tab1all.setAdapter(mAdapterall);


        // The tabs are built only after all four requests have been sent.
        initView();

    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onGetBaGrOrderfkSuccess(List<GrOder> orders) {
        // A null or empty result is ignored, so the tab keeps what it showed before rather than
        // being emptied; the other three success callbacks follow the same rule.
        if (orders != null && orders.size() > 0) {
            // The list is refilled in place, passed to setDataList and followed by
            // notifyDataSetChanged so the RecyclerView redraws.
            fklist.clear();
            fklist.addAll(orders);
            mAdapterfk.setDataList(fklist);
            mAdapterfk.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetBaGrOrderfkFailed(String e) {
        // Every failure shows the same short toast whatever e holds, and the tab's current list is
        // left as it was.
        ToastUtils.showShort("暂无信息！");

    }
    @Override
    public void onGetBaGrOrderfwSuccess(List<GrOder> orders) {
        if (orders != null && orders.size() > 0) {
            fwlist.clear();
            fwlist.addAll(orders);
            mAdapterfw.setDataList(fwlist);
            mAdapterfw.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetBaGrOrderfwFailed(String e) {
        ToastUtils.showShort("暂无信息！");

    }
    @Override
    public void onGetBaGrOrderfwzSuccess(List<GrOder> orders) {
        if (orders != null && orders.size() > 0) {
            fwzlist.clear();
            fwzlist.addAll(orders);
            mAdapterfwz.setDataList(fwzlist);
            mAdapterfwz.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetBaGrOrderfwzFailed(String e) {
        ToastUtils.showShort("暂无信息！");

    }

    @Override
    public void onGetBaGrOrderallSuccess(List<GrOder> orders) {
        if (orders != null && orders.size() > 0) {
            alllist.clear();
            alllist.addAll(orders);
            mAdapterall.setDataList(alllist);
            mAdapterall.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetBaGrOrderallFailed(String e) {
        ToastUtils.showShort("暂无信息！");

    }

    /**
     * Runs when the user picks another tab: it selects that tab by its tag (tab3 to tab6) and then
     * restyles all the indicators.
     */
    private class tabChangedListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
            tabHost.setCurrentTabByTag(tabId);
            updateTab(tabHost);
        }
    }

    // Restyles every tab indicator, highlighting the current one
    private void updateTab(TabHost tabHost) {
        // Each indicator gets the same padding, the same 80-pixel height and the same title style,
        // then is coloured by whether its index is the current tab. With four tabs and 待服务
        // selected, index 1 gets the rounded-corner drawable and dark red text, while 0, 2 and 3
        // get the no-corner drawable and black text.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View tabView = tabHost.getTabWidget().getChildAt(i);
            TextView mTextView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tabView.setPadding(0, 0, 0, 0);
            tabView.getLayoutParams().height = 80;
            mTextView.setTextSize(14);
            mTextView.setSingleLine(true);
            mTextView.setMaxLines(8);
            mTextView.setPadding(1, 1, 1, 1);
            mTextView.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            if (tabHost.getCurrentTab() == i) {//选中
                tabView.setBackground(getResources().getDrawable(R.drawable.shape_gray_bottom_corner));
                mTextView.setTextColor(this.getResources().getColorStateList(android.R.color.holo_red_dark));
            } else {//不选中
                tabView.setBackground(getResources().getDrawable(R.drawable.shape_gray_bottom_no_corner));
                mTextView.setTextColor(this.getResources().getColorStateList(android.R.color.black));
            }
        }
    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // setup() has to run before addTab because this TabHost is found by id rather than hosted
        // by a TabActivity. Each spec ties a tag to a label and to the content view with the
        // matching id.
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator("待付款").setContent(R.id.tab3));
        tabHost.addTab(tabHost.newTabSpec("tab4").setIndicator("待服务").setContent(R.id.tab4));
        tabHost.addTab(tabHost.newTabSpec("tab5").setIndicator("服务中").setContent(R.id.tab5));
        tabHost.addTab(tabHost.newTabSpec("tab6").setIndicator("全部").setContent(R.id.tab6));
        // Styling runs once all four tabs exist, so the first tab (待付款, index 0) starts
        // highlighted; the listener attached next repeats the styling on every change.
        updateTab(tabHost);
        tabHost.setOnTabChangedListener(new tabChangedListener());
    }
}
