/*
 * Shows one order's details and its bodyguard list, both fetched by the presenter for the order id
 * kept in encrypted storage under GRORDER_ID. initData starts both requests and schedules a
 * runnable that repeats them every 20 seconds. Polling stops when a bodyguard row with status "85"
 * arrives: that row's id is stored under GRBAORDER_ID and the OrderDetail panel is shown. Pressing
 * OrderQd sends that id back through UpdateOrderStatus, and on success the screen reopens itself
 * to load fresh data.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.adapter.GrOderBaListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderBa;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetGrOrderDetailConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.GetGrOrderDetailPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrOrderDetailActivity extends ABaseActivity implements IGetGrOrderDetailConstact.IGetGrOrderDetailView {
    private IGetGrOrderDetailConstact.IGetGrOrderDetailPresenter mPresenter;
    @BindView(R.id.tvDdCd)
    TextView tvDdCd;//订单编号
    @BindView(R.id.tvAddress)
    TextView tvAddress;//地址
    @BindView(R.id.tvYyServiceTime)
    TextView tvYyServiceTime;//预约服务时长
    @BindView(R.id.tvRemark)
    TextView tvRemark;//备注
    @BindView(R.id.tvCancelLine)
    LinearLayout tvCancelLine;//取消订单栏
    @BindView(R.id.tvStatus)
    TextView tvStatus;//订单状态
    @BindView(R.id.tvCancel)
    TextView tvCancel;//取消订单
    @BindView(R.id.tvYdTime)
    TextView tvYdTime;//预定时间
    @BindView(R.id.tvYdTimes)
    TextView tvYdTimes;//预定时间
    @BindView(R.id.tvBaNumber)
    TextView tvBaNumber;//保镖人数
    @BindView(R.id.rlvService)
    RecyclerView rlvService;//保镖列表
    @BindView(R.id.OrderServiceTime)
    TextView OrderServiceTime;//服务时长
    @BindView(R.id.OrderBeginTime)
    TextView OrderBeginTime;//开始服务时间
    @BindView(R.id.OrderEndTime)
    TextView OrderEndTime;//结束服务时间
    @BindView(R.id.OrderPrice)
    TextView OrderPrice;//服务价格
    @BindView(R.id.OrderQd)
    TextView OrderQd;//确定
    @BindView(R.id.OrderDetail)
    RelativeLayout OrderDetail;//服务详情
    @BindView(R.id.OrderCanal)
    TextView OrderCanal;//取消
    private GrOderBaListAdapter mAdapter;
    private GrOder mTeams;
    /**
     * Backing list for the adapter; it is cleared and refilled on each non-empty bodyguard reply.
     */
    private List<GrOderBa> list;
    private Handler handler = new Handler();
    public static final String ORDERBA_INFO = "ORDERBA_INFO";

    /**
     * Polling task; it re-posts itself after each run, so only removeCallbacks in
     * onGetGrOrderBaListSuccess or onDestroy stops it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            update();
            // 20000 ms gives one refresh every 20 seconds; without this re-post the task would run
            // once.
            handler.postDelayed(this, 20000);
        }

        void update() {
            mPresenter.requestGetGrOrderDetail(ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID));
            mPresenter.requestGetGrOrderBaList(ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID));
        }
    };


    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_orderdetail_collect;
    }

    @Override
    public void setListener() {

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到取消成功界面
                Intent intent = new Intent(mContext, CancelFOrderActivity.class);
                // Finishing right away removes this screen from the back stack, so returning from
                // the cancel screen does not land here.
                startActivityForResult(intent, 100);
                finish();
            }
        });
        OrderCanal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the panel; the bodyguard id stored under GRBAORDER_ID stays, so a
                // later poll can show the panel again.
                OrderDetail.setVisibility(View.GONE);
            }
        });
        OrderQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置当前这一条服务为已结束
                UpdateOrderStatus();
            }
        });
    }


    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        OrderDetail.setVisibility(View.GONE);
    }

    /**
     * Sends status "85" for the bodyguard row whose id onGetGrOrderBaListSuccess stored under
     * GRBAORDER_ID, so it only targets a row after one with that status has been received.
     */
    public void UpdateOrderStatus(){
        Map<String ,String> map = new HashMap<>();
        map.put("userId",ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        map.put("grddId",ValtelixUtils.getEncryptDataByMsg(Constants.GRBAORDER_ID));
        map.put("sign","85");
        // Dismissed in both onUpdateCancelStatusSuccess and onUpdateCancelStatusFailed.
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.UpdateCancelStatus(map);
    }
    @Override
    public void initData() {
        mHeader.setTitleText("订单详情");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new GetGrOrderDetailPresenter();
        }
        mPresenter.attachView(this);
        // Detail and bodyguard list are separate requests; their replies arrive through separate
        // callbacks and may come in either order.
        mPresenter.requestGetGrOrderDetail(ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID));
        list = new ArrayList<>();
        mPresenter.requestGetGrOrderBaList(ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID));
        // The first poll waits 20 s because the two requests above already cover the initial load.
        handler.postDelayed(runnable, 20000);
        mAdapter = new GrOderBaListAdapter(mContext);
        rlvService.setLayoutManager(new LinearLayoutManager(mContext));
        rlvService.setAdapter(mAdapter);
        // Views and loadingDialog exist only after this call, and the reply callbacks use both.
        initView();
    }

    @Override
    public void initPresenter() {
    }


    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // 在Activity销毁时，移除线程任务
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onGetGrOrderBaListFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onGetGrOrderBaListSuccess(List<GrOderBa> info) {
        // A null or empty reply leaves the current rows and the panel unchanged.
        if (info != null && info.size() > 0) {
            list.clear();
            list.addAll(info);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
            // Loops over info but reads from list; both have the same size after addAll. If
            // several rows have status "85", the last one's id and texts are what remain.
            for (int i = 0; i < info.size(); i++) {
                if (list.get(i).getBaStatus().equals("85")) {
                    // Stops polling so the panel and stored id stay fixed while the user confirms.
                    handler.removeCallbacks(runnable);
                    // Stored for UpdateOrderStatus here and for the pay screen, which reads
                    // GRBAORDER_ID.
                    ValtelixUtils.putEncryptDataByMsg(mContext, Constants.GRBAORDER_ID, list.get(i).getID());
                    OrderDetail.setVisibility(View.VISIBLE);
                    OrderServiceTime.setText(list.get(i).getBaName()+"服务时长为"+list.get(i).getBbServiceTime()+"小时");
                    OrderBeginTime.setText("服务开始时间："+list.get(i).getBeginTime());
                    OrderEndTime.setText("服务结束时间："+list.get(i).getEndTime());
                    OrderPrice.setText("服务费为："+list.get(i).getprice()+"元");
                }
            }

        }
    }

    @Override
    public void onGetGrOrderDetailFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onGetGrOrderDetailSuccess(GrOderDetail info) {
        if (info != null) {
            // Saves class id and booking time for other screens that read these keys.
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.GRORDER_CLASSID, info.getClassID());
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.GRORDER_YDTIME, info.getYDTime());
            tvDdCd.setText("订单编号：" + info.getDdCd());
            // Class id "10" switches the label over tvYdTimes to an expected-arrival caption;
            // every other value gets the booking-time caption.
            if (info.getClassID().equals("10")) {
                tvYdTime.setText("预计到达时间");
            } else {
                tvYdTime.setText("预约时间");
            }
            tvBaNumber.setText(info.getYyNum() + "人");
            tvYdTimes.setText(info.getYDTime());
            tvAddress.setText(info.getAddress());
            tvYyServiceTime.setText(info.getServiceTime() + "小时");
            tvRemark.setText("备注：" + info.getRemark());
            // Status codes map to fixed captions; a code not listed leaves the previous caption in
            // place.
            if (info.getStatus().equals("15")) {
                tvStatus.setText("订单状态：下单成功");
            } else if (info.getStatus().equals("20")) {
                tvStatus.setText("订单状态：等待分配保镖");
            } else if (info.getStatus().equals("30")) {
                tvStatus.setText("订单状态：待付款");
            } else if (info.getStatus().equals("40")) {
                tvStatus.setText("订单状态：已预约成功");
            } else if (info.getStatus().equals("70")) {
                tvStatus.setText("订单状态：服务中...");
            } else if (info.getStatus().equals("10")) {
                tvStatus.setText("订单状态：完成待评价");
            } else if (info.getStatus().equals("50")) {
                tvStatus.setText("订单状态：订单已取消");
            } else if (info.getStatus().equals("60")) {
                tvStatus.setText("订单状态：订单完成待客户确认");
            } else if (info.getStatus().equals("90")) {
                tvStatus.setText("订单状态：订单取消，已评价");
            } else if (info.getStatus().equals("100")) {
                tvStatus.setText("订单状态：完成");
            }
            // Both sides test the same thing, so the cancel bar is hidden for every status except
            // "15"; for example "20" hides it. Nothing here makes it visible again.
            if(!info.getStatus().equals("15")||!info.getStatus().equals("15")){
                tvCancelLine.setVisibility(View.GONE);
            }
        }
        // Also runs on a null reply.
        loadingDialog.dismiss();
    }

    @Override
    public void onUpdateCancelStatusFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onUpdateCancelStatusSuccess(GrOderDetail info) {
        loadingDialog.dismiss();
        if (info != null) {
            //重新打开订单详情界面
            Intent intent = new Intent(mContext, GrOrderDetailActivity.class);
            // Starts a fresh copy of this screen and finishes this one, so the data is fetched
            // again with GRBAORDER_ID already updated.
            startActivityForResult(intent, 100);
            finish();
        }
    }
}
