/*
 * Shows one order's details for the service side of a booking and drives its status changes
 * through a presenter. initData requests the detail, and onGetBaGrOrderDetailSuccess fills the
 * views, stores Status and BaStatus, binds the click actions in setListener and starts periodic
 * location fixes. Each fix is sent with the order's coordinates through UpdateBaLocation; a
 * non-null reply asks whether to start service. Every status change goes through BaCancelOrder
 * with a sign code, and a successful reply reopens this screen so the new state is loaded.
 */
package com.ralsavio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetBaGrOrderDetailConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.ralsavio.presenter.GetBaGrOrderDetailPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view: each request it sends comes back through one of the paired
 * Success/Failed callbacks below, and every callback except the detail-failure one dismisses
 * loadingDialog.
 */
public class BaGrOrderDetailActivity extends ABaseActivity implements IGetBaGrOrderDetailConstact.IGetBaGrOrderDetailView {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDdCd)
    TextView tvDdCd;
    @BindView(R.id.tvXdPhone)
    TextView tvXdPhone;
    @BindView(R.id.tvYdTimes)
    TextView tvYdTimes;
    @BindView(R.id.tvYyServiceTime)
    TextView tvYyServiceTime;
    @BindView(R.id.tvBaPhone)
    TextView tvBaPhone;
    @BindView(R.id.tvXdBaTime)
    TextView tvXdBaTime;
    @BindView(R.id.tvBaDaTime)
    TextView tvBaDaTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    LinearLayout tvCancelLine;
    @BindView(R.id.tvBaDaTimew)
    TextView tvBaDaTimew;
    @BindView(R.id.tvBaIsoOvertime)
    TextView tvBaIsoOvertime;
    @BindView(R.id.tvBaAllPrice)
    TextView tvBaAllPrice;
    @BindView(R.id.tvBaRefundPrice)
    TextView tvBaRefundPrice;
    @BindView(R.id.tvCtsUPhone)
    LinearLayout tvCtsUPhone;
    @BindView(R.id.tvCtsPhone)
    LinearLayout tvCtsPhone;
    @BindView(R.id.tvOvertime)
    LinearLayout tvOvertime;
    @BindView(R.id.tvYdTime)
    TextView tvYdTime;
    @BindView(R.id.tvYdTimez)
    LinearLayout tvYdTimez;
    /**
     * Created and attached in initData rather than initPresenter, which is left empty.
     */
    private IGetBaGrOrderDetailConstact.IGetBaGrOrderDetailPresenter mPresenter;

    private GrOder mTeams;
    /**
     * Kept from the last loaded detail so that setListener and the tvStatus click handler can pick
     * actions later; both start empty, so nothing matches until a detail arrives.
     */
    private String Status="";
    private String BaStatus="";
    /**
     * Order coordinates copied from the detail; they are sent with every location fix and used to
     * build the navigation URI.
     */
    private String lat;
    private String lon;

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_baorderdetail_collect;
    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Builds a list of every installed package name and tests membership, so the lookup is a
     * linear scan; a null package list gives false.
     */
    private boolean isAvilible(Context context, String packageName) {

        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);

        List<String> packageNames = new ArrayList<String>();

        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }

        return packageNames.contains(packageName);

    }

    /**
     * Sends a status change for the current order; user and order ids are encrypted from
     * Constants, while sign goes raw, with "10", "20", "30" or "40" depending on the confirming
     * dialog. The reply arrives in onUpdateCancelStatusSuccess or onUpdateCancelStatusFailed, and
     * both dismiss the loading dialog shown here.
     */
    public void BaCancelOrder(String sign) {
        final Map<String, String> map = new HashMap<>();
        map.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        map.put("grddId", ValtelixUtils.getEncryptDataByMsg(Constants.GRBBORDER_ID));
        map.put("sign", sign);
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.UpdateCancelStatus(map);
    }

    @Override
    public void initData() {
        mHeader.setTitleText("订单详情");
        mHeader.setBackText(getString(R.string.back));
        // Keeps an existing presenter if one is already set, so repeated initData calls attach the
        // same instance.
        if (mPresenter == null) {
            mPresenter = new GetBaGrOrderDetailPresenter();
        }
        mPresenter.attachView(this);

        // The detail callback writes to the bound views, so it relies on being delivered after
        // initView below has run.
        mPresenter.requestGetBaGrOrderDetail(ValtelixUtils.getEncryptDataByMsg(Constants.GRBBORDER_ID), ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating fixes started by init_location so no UpdateBaLocation request is
        // sent after the screen is gone.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onGetBaGrOrderDetailFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    private Handler handler = new Handler();
    double latitude;
    double longitude;

    /**
     * Every branch calls equals on getStatus, getClassID, getBaStatus and getPhone, so those
     * values must be non-null. Views are only ever hidden here, never shown again, because each
     * status change loads a new instance of this screen.
     */
    @Override
    public void onGetBaGrOrderDetailSuccess(GrOderDetail detail) {

        if (detail != null) {
            tvDdCd.setText(detail.getDdCd());
            lat=detail.getlatitude();
            lon=detail.getlongitude();
            // Statuses "10", "100" and "60" show a begin-to-end range, "70" shows only the begin
            // time, and any other status hides the row.
            if (detail.getStatus().equals("10")||detail.getStatus().equals("100")||detail.getStatus().equals("60")) {
                tvYdTime.setText("服务时间：");
                tvYdTimes.setText(detail.getBeginTime() + "至" + detail.getEndTime());
            }else if (detail.getStatus().equals("70")){
                tvYdTime.setText("开始服务时间：");
                tvYdTimes.setText(detail.getBeginTime());
            }else {
                tvYdTimez.setVisibility(View.GONE);
            }
            // A class id other than "20" or "10" leaves both labels with their layout text.
            if (detail.getClassID().equals("20")){
                tvBaDaTimew.setText("预约时间：");
                tvBaDaTime.setText(detail.getYDTime());
            }else if (detail.getClassID().equals("10")){
                tvBaDaTimew.setText("预计到达时间：");
                tvBaDaTime.setText(detail.getYDTime());
            }

            tvAddress.setText(detail.getAddress());
            tvXdBaTime.setText(detail.getQRBaTime());
            tvYyServiceTime.setText(detail.getServiceTime()+"小时");
            // Under status "90" the service phone row is hidden only when it matches the customer
            // phone.
            if (detail.getStatus().equals("90") && detail.getPhone().equals(detail.getCTel())){
                tvCtsPhone.setVisibility(View.GONE);
            }else {
                tvCtsPhone.setVisibility(View.VISIBLE);
                tvBaPhone.setText(detail.getPhone());
            }

            if (!detail.getStatus().equals("90")){
                tvCtsUPhone.setVisibility(View.VISIBLE);
                tvXdPhone.setText(detail.getCTel());
            }else {
                tvCtsUPhone.setVisibility(View.GONE);
            }
            tvRemark.setText("备注：" + detail.getRemark());
            // The total price appears for statuses 10, 30, 40, 50, 60, 70, 90 and 100; any other
            // status, such as "20", hides it.
            if (detail.getStatus().equals("10")||detail.getStatus().equals("30")||detail.getStatus().equals("40")||detail.getStatus().equals("70")||detail.getStatus().equals("60")||detail.getStatus().equals("90")||detail.getStatus().equals("100")||detail.getStatus().equals("50")){
                tvBaAllPrice.setText("总费用：" +detail.getprice() + "元");
            }else {
                tvBaAllPrice.setVisibility(View.GONE);
            }
            if (detail.getStatus().equals("90")||detail.getStatus().equals("50")){
                tvBaRefundPrice.setText("退款：" + detail.gettprice());
            }else {
                tvBaRefundPrice.setVisibility(View.GONE);
            }
            // A Status/BaStatus pair that matches none of these branches leaves tvStatus with its
            // layout text.
            if (detail.getStatus().equals("20")&&detail.getBaStatus().equals("20")) {
                tvStatus.setText("等待客户确认");
            }else if (detail.getStatus().equals("20")&&detail.getBaStatus().equals("25")) {
                tvStatus.setText("等待客户确认");
            }else if (detail.getStatus().equals("40")&&detail.getBaStatus().equals("30")) {
                tvStatus.setText("预约订单，客户已确定");
            }else if (detail.getStatus().equals("40")&&detail.getBaStatus().equals("40")) {
                tvStatus.setText("请按时赶到服务地点，点击查看地图");
            }else if (detail.getStatus().equals("50")) {
                tvStatus.setText("客户已取消订单");
            }else if (detail.getStatus().equals("10")) {
                tvStatus.setText("完成待评价");
            }else if (detail.getStatus().equals("100")){
                tvStatus.setText("完成");
            }else if (detail.getStatus().equals("70")){
                tvStatus.setText("执行任务中...");
            }else if (detail.getStatus().equals("30")){
                tvStatus.setText("等待客户付款");
            }else if (detail.getStatus().equals("90")){
                tvStatus.setText("客户已取消订单，等待客户付款");
            }

            // Stored before setListener runs, because setListener chooses the tvCancel action from
            // these fields.
            Status=detail.getStatus();
            BaStatus=detail.getBaStatus();
            setListener();
            // Starts location updates only after lat and lon are set above, so every fix sends the
            // order coordinates.
            init_location();

            //取消按钮
            if (detail.getStatus().equals("20")&&detail.getBaStatus().equals("20")) {
                tvCancel.setText("取消订单");
            } else if (detail.getStatus().equals("70")&&detail.getBaStatus().equals("60")) {
                tvCancel.setText("服务完成");
            } else if (detail.getStatus().equals("70")||(detail.getStatus().equals("40")&&detail.getBaStatus().equals("30"))) {
                tvCancel.setText("开始对接");
            } else if (detail.getStatus().equals("100")||(detail.getStatus().equals("50")&&detail.getBaStatus().equals("100"))){
                tvCancel.setText("查看评价");
            }else {
                tvCancel.setVisibility(View.GONE);
            }
            //倒计时
            long time = 0;
            long day = 0;
            long hour = 0;
            long minute = 0;
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formats the current time and parses it back, so both dates have whole-second
            // precision in the same pattern.
            String time1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));//当前时间
            try {
                Date beginDate;
                Date endDate;

                beginDate = df.parse(time1);
                endDate = df.parse(detail.getYDTime());
                // time is now minus the booked time in ms, positive once that time has passed. At
                // 10:45 against 10:00, time = 2,700,000, day = 0, hour = 0 and minute = 45. At
                // 11:00 against 11:20, integer division truncates toward zero, so time =
                // -1,200,000, day = 0, hour = 0 and minute = -20.
                time = beginDate.getTime() - endDate.getTime();
                day = time / (24 * 60 * 60 * 1000);
                hour = (time - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                minute = (time - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                tvBaIsoOvertime.setText("您已超时" + minute + "分,请加快速度");
            } catch (Exception e) {
            }
            //根据时间显示不同的提示
            if (detail.getStatus().equals("40")&&detail.getBaStatus().equals("40")&&time>0){
                if (day==0&&hour<1){
                    tvBaIsoOvertime.setText("您已超时" + minute + "分,请加快速度");
                }else {
                    tvBaIsoOvertime.setText("已超时超过1个小时，请通知客户取消订单");
                }
            }else if (detail.getStatus().equals("40")&&detail.getBaStatus().equals("30")&&time<0&&day==0&&hour>-1){
                // With hour 0, minute is negative before the booked time, so -minute shows a
                // positive count, for example 20.
                if (hour<1){
                    tvBaIsoOvertime.setText("距离预定时间还有" + -minute + "分,请尽快对接");
                }
            }else if ((detail.getStatus().equals("60")||detail.getStatus().equals("100"))&&(detail.getBaStatus().equals("30")||detail.getBaStatus().equals("40"))){
                if (hour<1){
                    tvBaIsoOvertime.setText("订单已完成，请联系客户取消");
                }
            }else {
                // Hides the whole overtime row, including the text set in the try block above.
                tvOvertime.setVisibility(View.GONE);
            }
        }
        // The dialog is dismissed even when detail is null.
        loadingDialog.dismiss();
    }

    /**
     * Replaced with a new client each time init_location runs.
     */
    LocationClient mLocationClient = null;

    /**
     * Asks for a fix every 10000 ms with GPS, address and device direction, using bd09ll
     * coordinates. Each fix is handled by MyLocationListener.
     */
    public void init_location() {
        /*** 初始化定位参数 */
        mLocationClient = new LocationClient(this);
        final LocationClientOption options = new LocationClientOption();
        options.setOpenGps(true);//打开GPS
        options.setCoorType("bd09ll");//设置坐标类型
        options.setScanSpan(10000);//设置发起定位请求的间隔时间
        options.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false
        options.setNeedDeviceDirect(true);//可选，设置是否需要返回手机设备方向，默认值为false，即不需要
        mLocationClient.setLocOption(options);

        /** 实现bdLocationListenImpl */
        MyLocationListener bdLocationListenImpl = new MyLocationListener();
        mLocationClient.registerLocationListener(bdLocationListenImpl);
        mLocationClient.start();
    }

    /**
     * 坐标类
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            } else {
                if (bdLocation != null) {
                    latitude = bdLocation.getLatitude();
                    longitude = bdLocation.getLongitude();
                    bdLocation.getAddrStr();//获取详细地址信息
                    // Sends the device position alongside the order position from the detail; ids
                    // are encrypted like the other requests.
                    final Map<String, String> map = new HashMap<>();
                    map.put("usreId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                    map.put("grddId", ValtelixUtils.getEncryptDataByMsg(Constants.GRBBORDER_ID));
                    map.put("latitude", String.valueOf(latitude));
                    map.put("longitude", String.valueOf(longitude));
                    map.put("ddlatitude", (lat));
                    map.put("ddlongitude", (lon));
                    // Shown on every fix, so with the 10000 ms interval it can appear again about
                    // every ten seconds until a reply dismisses it.
                    loadingDialog.show(getString(R.string.login_logining));
                    mPresenter.UpdateBaLocation(map);
                }

            }
        }
    }

    @Override
    public void onUpdateBaLocationFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort("暂无信息！");
    }

    /**
     * A null detail leaves the client running, so the next fix sends another update.
     */
    @Override
    public void onUpdateBaLocationSuccess(GrOderDetail detail) {
        loadingDialog.dismiss();
        if (detail != null) {
            // Stopped so that no further fixes or loading dialogs arrive while the confirmation is
            // open; cancelling starts the client again.
            mLocationClient.stop();
            okCancelDialog.setMsgText("已到达服务地点是否开始服务？");
            okCancelDialog.setTitleBarVisible(false);
            okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {
                @Override
                public void onClickCancel() {
                    mLocationClient.start();
                }
            });
            okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
                @Override
                public void onClickOk() {
                    // Confirming arrival goes through the same status request as the other
                    // actions, with sign "40".
                    BaCancelOrder("40");
                }
            });
            okCancelDialog.setOkText(getString(R.string.common_sure));
            okCancelDialog.setCancelText(getString(R.string.common_cancel));
            okCancelDialog.show();
        }
    }

    @Override
    public void onUpdateCancelStatusFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    /**
     * On a non-null reply, opens a fresh instance of this screen, which requests the detail again
     * with the new status, and then finishes this one; a null reply leaves the screen as it is.
     */
    @Override
    public void onUpdateCancelStatusSuccess(GrOderDetail detail) {
        loadingDialog.dismiss();
        if (detail != null) {
            startActivityForResult(new Intent(mContext, BaGrOrderDetailActivity.class), 100);
            this.finish();
        }
    }

    @Override
    public void setListener() {
        // Runs first with Status and BaStatus still empty (only the tvStatus listener is attached),
        // then again from the detail success callback, which sets the tvCancel action.
        if (Status.equals("20")&&BaStatus.equals("20")) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    okCancelDialog.setMsgText("是否确定取消该订单？");
                    okCancelDialog.setTitleBarVisible(false);
                    okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {
                        @Override
                        public void onClickCancel() {

                        }
                    });
                    okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
                        @Override
                        public void onClickOk() {
                            BaCancelOrder("10");
                        }
                    });
                    okCancelDialog.setOkText(getString(R.string.common_sure));
                    okCancelDialog.setCancelText(getString(R.string.common_cancel));
                    okCancelDialog.show();
                }
            });
        } else if (Status.equals("70")&&BaStatus.equals("60")) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    okCancelDialog.setMsgText("你确定结束服务吗？");
                    okCancelDialog.setTitleBarVisible(false);
                    okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {
                        @Override
                        public void onClickCancel() {

                        }
                    });
                    okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
                        @Override
                        public void onClickOk() {
                            BaCancelOrder("30");
                        }
                    });
                    okCancelDialog.setOkText(getString(R.string.common_sure));
                    okCancelDialog.setCancelText(getString(R.string.common_cancel));
                    okCancelDialog.show();
                }
            });
        } else if (Status.equals("70")||(Status.equals("40")&&BaStatus.equals("30"))) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    okCancelDialog.setMsgText("你确定开始对接客户吗？");
                    okCancelDialog.setTitleBarVisible(false);
                    okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {
                        @Override
                        public void onClickCancel() {

                        }
                    });
                    okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
                        @Override
                        public void onClickOk() {
                            BaCancelOrder("20");
                        }
                    });
                    okCancelDialog.setOkText(getString(R.string.common_sure));
                    okCancelDialog.setCancelText(getString(R.string.common_cancel));
                    okCancelDialog.show();
                }
            });
        } else if (Status.equals("100") ||(Status.equals("50")&&BaStatus.equals("100"))){
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(mContext, BaGrOrderCommentActivity.class), 100);
                }
            });
        }
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is offered when either Status or BaStatus is "40"; any other click
                // does nothing.
                if (Status.equals("40")||BaStatus.equals("40")) {
                    // When the Baidu map app is installed, it opens with a navi URI built from the
                    // order's lat and lon and limited to that package. Otherwise a toast is shown
                    // and a market details page for the app is opened.
                    if (isAvilible(mContext, "com.baidu.BaiduMap")) {//传入指定应用包名

                        StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?location=")
                                .append(lat).append(",").append(lon).append("&type=TIME");
                        Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(String.valueOf(stringBuffer)));
                        intent1.setPackage("com.baidu.BaiduMap");
                        startActivity(intent1);
                    }
                    else {//未安装,跳转至市场下载该应用
                        Toast.makeText(mContext, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
