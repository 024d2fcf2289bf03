/*
 * Shows one user's orders in six tabs, each with its own RecyclerView, adapter and backing list.
 * initData attaches the presenter and sends six list requests, all keyed by the encrypted user id
 * and each with a different second argument. The presenter answers through paired success/failure
 * callbacks, one pair per tab. A success callback copies the returned orders into that tab's list
 * and refreshes its adapter. initView builds the TabHost, and updateTab restyles every tab header
 * whenever the selection changes.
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
import com.ralsavio.adapter.YyOrderListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetYyOrderConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.GetYyOrderPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

public class YyOrderListActivity extends ABaseActivity implements IGetYyOrderConstact.IGetYyOrderView {

	public static final String ORDER_INFO = "WorkProblem_TEAMTRAININFO";

	private GrOder mTeams;

	/**
	 * Backing lists, one per tab. Each success callback clears and refills its own list, so a list
	 * always holds the latest non-empty result for its tab.
	 */
	private List<GrOder> alllist;
	private List<GrOder> list;
	private List<GrOder> flist;
	private List<GrOder> fklist;
	private List<GrOder> fwlist;
	private List<GrOder> fwzlist;

	/**
	 * One adapter per RecyclerView. Each adapter is handed its matching list in the success
	 * callback before notifyDataSetChanged is called.
	 */
	private YyOrderListAdapter mAdapterall;
	private YyOrderListAdapter mAdapterfwz;
	private YyOrderListAdapter mAdapterfw;
	private YyOrderListAdapter mAdapterfk;
	private YyOrderListAdapter mAdapterf;
	private YyOrderListAdapter mAdapter;

	@BindView(R.id.tab1fwz)
	RecyclerView tab1fwz;

	@BindView(R.id.tab1ff)
	RecyclerView tab1ff;

	@BindView(R.id.tab1fw)
	RecyclerView tab1fw;

	@BindView(R.id.tab1fk)
	RecyclerView tab1fk;

	@BindView(R.id.tab1all)
	RecyclerView tab1all;

	@BindView(R.id.tab1xd)
	RecyclerView tab1xd;

	/**
	 * Created lazily in initData and attached to this activity, which receives all twelve list
	 * callbacks.
	 */
	private IGetYyOrderConstact.IGetYyOrderPresenter mPresenter;

	@Override
	public int setLayoutResouceId() {
		return R.layout.activity_grorder_collect;
	}

	// 绑定控件id
	private void initView() {
		// Binds the @BindView fields through the YyOrderListActivity_ViewBinding class.
		ButterKnife.bind(this);
		loadingDialog = new LoadingDialog(this);
		// TabHost.setup() has to run before addTab when the host is not inside a TabActivity;
		// otherwise adding a tab fails.
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);// 夹层 放置帧布局和选项卡标签
		tabHost.setup();

		// TabHost.TabSpec 相当于 radiobutton

		/** 1.创建一个标签选项,并设置其标题 */
		TabHost.TabSpec t1 = tabHost.newTabSpec("tab1");
		t1.setIndicator("待接洽");// 将设置的标题放到setIndicator() 中(以下大类推)
		t1.setContent(R.id.tab1);

		/** 2.创建另外一个标签选项 */
		TabHost.TabSpec t2 = tabHost.newTabSpec("tab2");
		t2.setIndicator("预付款");
		t2.setContent(R.id.tab2);

		/** 3.创建第三个标签选项 */
		TabHost.TabSpec t3 = tabHost.newTabSpec("tab3");
		t3.setIndicator("待服务");
		t3.setContent(R.id.tab3);

		/** 4.创建第四个标签选项 */
		TabHost.TabSpec t4 = tabHost.newTabSpec("tab4");
		t4.setIndicator("服务中");
		t4.setContent(R.id.tab4);

		/** 5.创建第五个标签选项 */
		TabHost.TabSpec t5 = tabHost.newTabSpec("tab5");
		t5.setIndicator("待付尾款");
		t5.setContent(R.id.tab5);

		/** 6.创建第六个标签选项 */
		TabHost.TabSpec t6 = tabHost.newTabSpec("tab6");
		t6.setIndicator("全部");
		t6.setContent(R.id.tab6);

		/** 将每个设置放进容器 */
		tabHost.addTab(t1);
		tabHost.addTab(t2);
		tabHost.addTab(t3);
		tabHost.addTab(t4);
		tabHost.addTab(t5);
		tabHost.addTab(t6);


		// 调用方法设置显示样式 解决tabwidget的显示样式问题
		updateTab(tabHost);
		tabHost.setOnTabChangedListener(new tabChangedListener());
	}

	// 创建监听器实现标签选项切换
	private class tabChangedListener implements TabHost.OnTabChangeListener {

		@Override
		public void onTabChanged(String s) {//s 为创建的TabHost.TabSpec的ID
			TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
			tabHost.setCurrentTabByTag(s);// 切换

			updateTab(tabHost);
		}

	}

	// 设置显示样式 解决tabwidget的显示样式问题
	private void updateTab(TabHost tabHost) {
		// Walks every header in the TabWidget, six here, and resets padding, height, text size and
		// font before applying the selected or unselected colours.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View view = tabHost.getTabWidget().getChildAt(i);
			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);// 获取到小标题
			view.setPadding(0, 0, 0, 0);
			// LayoutParams.height is in raw pixels, so headers are 80 px tall whatever the screen
			// density.
			view.getLayoutParams().height = 80;
			tv.setTextSize(14);
			tv.setSingleLine(true);
			tv.setMaxLines(8);
			tv.setPadding(1, 1, 1, 1);
			tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);

			// Only the header whose index equals the current tab gets the corner drawable and red
			// text. For example, with tab index 2 selected, headers 0, 1, 3, 4 and 5 get the
			// no-corner drawable and black text.
			if (tabHost.getCurrentTab() == i) {
				// 更改背景和字体颜色
				view.setBackground(getResources().getDrawable(R.drawable.shape_gray_bottom_corner));
				tv.setTextColor(getResources().getColorStateList(android.R.color.holo_red_dark));
			} else {
				view.setBackground(getResources().getDrawable(R.drawable.shape_gray_bottom_no_corner));
				tv.setTextColor(getResources().getColorStateList(android.R.color.black));
			}

		}
	}

	@Override
	public void initData() {
		mHeader.setTitleText("应急订单列表");// 设置标题
		mHeader.setBackText(getString(R.string.back));// 设置返回文字
		// Keeps an existing presenter if one is already set, and attaches the view in either case.
		if (mPresenter == null) {
			mPresenter = new GetYyOrderPresenter();
		}
		mPresenter.attachView(this);
		// 绑定Recyclerview
		//初始化待接洽
		list = new ArrayList<>();
		mPresenter.requestGetYyOrderxd(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "20");//获取订单列表信息
		mAdapter = new YyOrderListAdapter(mContext);

		tab1xd.setLayoutManager(new LinearLayoutManager(mContext));
		tab1xd.setAdapter(mAdapter);

		//初始化预付款
		flist = new ArrayList<>();
		mPresenter.requestGetYyOrderff(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "25");//获取订单列表信息
		mAdapterf = new YyOrderListAdapter(mContext);

		tab1ff.setLayoutManager(new LinearLayoutManager(mContext));
		tab1ff.setAdapter(mAdapterf);

		//初始化待尾款
		fklist = new ArrayList<>();
		mPresenter.requestGetYyOrderfk(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "50");//获取订单列表信息
		mAdapterfk = new YyOrderListAdapter(mContext);

		tab1fk.setLayoutManager(new LinearLayoutManager(mContext));
		tab1fk.setAdapter(mAdapterfk);


		//初始化待服务
		fwlist = new ArrayList<>();
		mPresenter.requestGetYyOrderfw(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "40");//获取订单列表信息
		mAdapterfw = new YyOrderListAdapter(mContext);

		tab1fw.setLayoutManager(new LinearLayoutManager(mContext));
		tab1fw.setAdapter(mAdapterfw);

		//初始化服务中
		fwzlist = new ArrayList<>();
		mPresenter.requestGetYyOrderfwz(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "60");//获取订单列表信息
		mAdapterfwz = new YyOrderListAdapter(mContext);

		tab1fwz.setLayoutManager(new LinearLayoutManager(mContext));
		tab1fwz.setAdapter(mAdapterfwz);

		//初始化全部
		alllist = new ArrayList<>();
		// The "all" tab passes null as the second argument, where every other tab passes a fixed
		// string.
		mPresenter.requestGetYyOrderall(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), null);//获取订单列表信息
		mAdapterall = new YyOrderListAdapter(mContext);

		tab1all.setLayoutManager(new LinearLayoutManager(mContext));
		tab1all.setAdapter(mAdapterall);
		// The tabs are built last, after every list request has been sent.
		initView();
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void setListener() {

	}


	/**
	 * 获取应急订单列表返回错误
	 *
	 * @param msg
	 */
	@Override
	public void onGetYyOrderxdFailed(String msg) {
		// Ignores msg and always shows the same fixed toast. The tab keeps whatever it showed
		// before.
		ToastUtils.showShort("暂无信息！");
	}

	/**
	 * 获取应急订单列表返回成功
	 *
	 * @param list
	 */
	@Override
	public void onGetYyOrderxdSuccess(List<GrOder> list) {
		// A null or empty result leaves the previous rows in place. For example, if a tab showed 3
		// orders and the next reply is empty, those 3 stay on screen. The same guard is used in
		// the five other success callbacks.
		if (list != null && list.size() > 0) {
			this.list.clear();
			this.list.addAll(list);
			mAdapter.setDataList(this.list);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 获取应急订单列表返回错误
	 *
	 * @param msg
	 */
	@Override
	public void onGetYyOrderffFailed(String msg) {
		ToastUtils.showShort("暂无信息！");
	}

	/**
	 * 获取应急订单列表返回成功
	 *
	 * @param list
	 */
	@Override
	public void onGetYyOrderffSuccess(List<GrOder> list) {
		if (list != null && list.size() > 0) {
			flist.clear();
			flist.addAll(list);
			mAdapterf.setDataList(flist);
			mAdapterf.notifyDataSetChanged();
		}
	}

	/**
	 * 获取应急订单列表返回错误
	 *
	 * @param msg
	 */
	@Override
	public void onGetYyOrderfkFailed(String msg) {
		ToastUtils.showShort("暂无信息！");
	}

	/**
	 * 获取应急订单列表返回成功
	 *
	 * @param list
	 */
	@Override
	public void onGetYyOrderfkSuccess(List<GrOder> list) {
		if (list != null && list.size() > 0) {
			fklist.clear();
			fklist.addAll(list);
			mAdapterfk.setDataList(fklist);
			mAdapterfk.notifyDataSetChanged();
		}
	}

	/**
	 * 获取应急订单列表返回错误
	 *
	 * @param msg
	 */
	@Override
	public void onGetYyOrderfwFailed(String msg) {
		ToastUtils.showShort("暂无信息！");
	}

	/**
	 * 获取应急订单列表返回成功
	 *
	 * @param list
	 */
	@Override
	public void onGetYyOrderfwSuccess(List<GrOder> list) {
		if (list != null && list.size() > 0) {
			fwlist.clear();
			fwlist.addAll(list);
			mAdapterfw.setDataList(fwlist);
			mAdapterfw.notifyDataSetChanged();
		}
	}

	/**
	 * 获取应急订单列表返回错误
	 *
	 * @param msg
	 */
	@Override
	public void onGetYyOrderfwzFailed(String msg) {
		ToastUtils.showShort("暂无信息！");
	}

	/**
	 * 获取应急订单列表返回成功
	 *
	 * @param list
	 */
	@Override
	public void onGetYyOrderfwzSuccess(List<GrOder> list) {
		if (list != null && list.size() > 0) {
			fwzlist.clear();
			fwzlist.addAll(list);
			mAdapterfwz.setDataList(fwzlist);
			mAdapterfwz.notifyDataSetChanged();
		}
	}

	/**
	 * 获取应急订单列表返回错误
	 *
	 * @param msg
	 */
	@Override
	public void onGetYyOrderallFailed(String msg) {
		ToastUtils.showShort("暂无信息！");
	}

	/**
	 * 获取应急订单列表返回成功
	 *
	 * @param list
	 */
	@Override
	public void onGetYyOrderallSuccess(List<GrOder> list) {
		if (list != null && list.size() > 0) {
			alllist.clear();
			alllist.addAll(list);
			mAdapterall.setDataList(alllist);
			mAdapterall.notifyDataSetChanged();
		}
	}
}
