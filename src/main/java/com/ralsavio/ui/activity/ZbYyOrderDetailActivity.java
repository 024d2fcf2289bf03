/*
 * Shows one reservation order's details, loaded through the presenter for the order id stored
 * under Constants.ZBYYORDER_ID, and lets the user change the order's status. initData attaches the
 * presenter, requests the detail at once and schedules a runnable that asks for it again every 20
 * seconds until onDestroy removes it. onGetYyOrderDetailSuccess saves the status code in DDStatus
 * along with the coordinates, then sets labels and row visibility from that code. The click
 * listeners read DDStatus to choose which confirmation dialog to open. Confirming sends
 * UpdateYyOrderStatus, and its success callback opens this screen again and finishes the current
 * one.
 */
package com.ralsavio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetZbYyOrderDetailConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.ralsavio.presenter.GetZbYyOrderDetailPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预订订单详情
 */
public class ZbYyOrderDetailActivity extends ABaseActivity
        implements IGetZbYyOrderDetailConstact.IGetZbYyOrderDetailView {

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvCancelLine)
    LinearLayout tvCancelLine;
    @BindView(R.id.tvPayYfPrice)
    TextView tvPayYfPrice;
    @BindView(R.id.tvPayYfPriceLine)
    LinearLayout tvPayYfPriceLine;
    @BindView(R.id.tvCheck01)
    TextView tvCheck01;
    @BindView(R.id.tvArticleName)
    TextView tvArticleName;
    @BindView(R.id.tvYdTime)
    TextView tvYdTime;
    @BindView(R.id.tvYdTimes)
    TextView tvYdTimes;
    @BindView(R.id.tvCheakAddress)
    TextView tvCheakAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvBaNumber)
    TextView tvBaNumber;
    @BindView(R.id.tvCTel)
    TextView tvCTel;
    @BindView(R.id.tvYyServiceTime)
    TextView tvYyServiceTime;
    @BindView(R.id.tvServiceTime)
    LinearLayout tvServiceTime;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvPrices)
    LinearLayout tvPrices;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvDdCd)
    TextView tvDdCd;
    @BindView(R.id.tvCheck)
    LinearLayout tvCheck;
    /**
     * Status code from the last loaded detail. It starts empty, so neither button listener matches
     * a case and taps do nothing until a detail arrives.
     */
    private String DDStatus = "";
    /**
     * Coordinates from the last detail, joined into the navigation link that is built when the
     * address is tapped.
     */
    private String lat;
    private String lon;
    IGetZbYyOrderDetailConstact.IGetZbYyOrderDetailPresenter mPresenter;
    /**
     * Created with the activity, so the refresh runnable runs on that thread's looper. onDestroy
     * removes the runnable from this handler.
     */
    private Handler handler = new Handler();
    // 每 20 秒刷新一次订单详情
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            update();
            // Posting itself again keeps the refresh going. It stops only when onDestroy removes
            // the callback.
            handler.postDelayed(this, 20000);
        }

        void update() {
            mPresenter.requestGetYyOrderDetail(ValtelixUtils.getEncryptDataByMsg(Constants.ZBYYORDER_ID));
        }
    };


    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

    }

    /**
     * Returns whether a package with exactly this name is installed. It copies every installed
     * package name into a list and then checks membership, so a null package list gives false.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Asks for confirmation and, on OK, sends a status update with sign 40 for the stored user and
     * order. The loading dialog stays up until a status callback dismisses it, and Cancel does
     * nothing. The dialog is shared with the other three actions, so each call replaces its text
     * and listeners.
     */
    public void BegintService() {
        okCancelDialog.setMsgText("你确定开始服务吗？");
        okCancelDialog.setTitleBarVisible(false);
        okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {

            @Override
            public void onClickCancel() {
            }
        });
        okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
            @Override
            public void onClickOk() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                params.put("ddId", ValtelixUtils.getEncryptDataByMsg(Constants.ZBYYORDER_ID));
                params.put("sign", "40");
                loadingDialog.show(getString(R.string.login_logining));
                mPresenter.UpdateYyOrderStatus(params);
            }
        });
        okCancelDialog.setOkText(getString(R.string.common_sure));
        okCancelDialog.setCancelText(getString(R.string.common_cancel));
        okCancelDialog.show();

    }

    /**
     * Same confirmation flow as BegintService with its own message. The request it builds is
     * identical, sign 40 included.
     */
    public void ContinueService() {
        okCancelDialog.setMsgText("确定继续服务吗？");
        okCancelDialog.setTitleBarVisible(false);
        okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {

            @Override
            public void onClickCancel() {
            }
        });
        okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
            @Override
            public void onClickOk() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                params.put("ddId", ValtelixUtils.getEncryptDataByMsg(Constants.ZBYYORDER_ID));
                params.put("sign", "40");
                loadingDialog.show(getString(R.string.login_logining));
                mPresenter.UpdateYyOrderStatus(params);
            }
        });
        okCancelDialog.setOkText(getString(R.string.common_sure));
        okCancelDialog.setCancelText(getString(R.string.common_cancel));
        okCancelDialog.show();

    }

    /**
     * Same confirmation flow as the other actions, but the update carries sign 60.
     */
    public void EndService() {
        okCancelDialog.setMsgText("确定服务到此结束吗？");
        okCancelDialog.setTitleBarVisible(false);
        okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {

            @Override
            public void onClickCancel() {
            }
        });
        okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
            @Override
            public void onClickOk() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                params.put("ddId", ValtelixUtils.getEncryptDataByMsg(Constants.ZBYYORDER_ID));
                params.put("sign", "60");
                loadingDialog.show(getString(R.string.login_logining));
                mPresenter.UpdateYyOrderStatus(params);
            }
        });
        okCancelDialog.setOkText(getString(R.string.common_sure));
        okCancelDialog.setCancelText(getString(R.string.common_cancel));
        okCancelDialog.show();

    }


    /**
     * Same confirmation flow as the other actions, but the update carries sign 70.
     */
    public void ZTService() {
        okCancelDialog.setMsgText("确定暂停服务吗？");
        okCancelDialog.setTitleBarVisible(false);
        okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {
            @Override
            public void onClickCancel() {
            }
        });
        okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
            @Override
            public void onClickOk() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                params.put("ddId", ValtelixUtils.getEncryptDataByMsg(Constants.ZBYYORDER_ID));
                params.put("sign", "70");
                loadingDialog.show(getString(R.string.login_logining));
                mPresenter.UpdateYyOrderStatus(params);
            }
        });
        okCancelDialog.setOkText(getString(R.string.common_sure));
        okCancelDialog.setCancelText(getString(R.string.common_cancel));
        okCancelDialog.show();
    }


    /**
     * Reuses the presenter if one is already set, attaches this view, loads the detail at once and
     * schedules the first refresh 20 seconds later. From then on the runnable schedules itself.
     */
    @Override
    public void initData() {
        mHeader.setTitleText("预定订单详情");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            // The presenter is created here because initPresenter is empty.
            mPresenter = new GetZbYyOrderDetailPresenter();
        }
        mPresenter.attachView(this);
        mPresenter.requestGetYyOrderDetail(ValtelixUtils.getEncryptDataByMsg(Constants.ZBYYORDER_ID));
        handler.postDelayed(runnable, 20000);
        initView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setListener() {
        // Acts only while the order has status 40, the one status for which this button's label is
        // set, to ending service.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DDStatus.equals("40")) {
                    EndService();
                }

            }
        });
        // Matches the action this button's label was given for the current status: 50 starts
        // service, 40 pauses it and 70 continues it. Any other status does nothing, and in those
        // cases the success callback hides the button row anyway.
        tvPayYfPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DDStatus.equals("50")) {
                    BegintService();
                } else if (DDStatus.equals("40")) {
                    ZTService();
                } else if (DDStatus.equals("70")) {
                    ContinueService();
                }
            }
        });
        tvCheakAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the package checked here is installed, opens its navigation link to lat,lon
                // with type TIME. Otherwise it shows a toast and opens a market: details link for
                // that same package.
                if (isAvilible(mContext, "com.baidu.BaiduMap")) {//传入指定应用包名
                    StringBuffer url = new StringBuffer();
                    url.append("baidumap://map/navi?location=").append(lat).append(",").append(lon).append("&type=TIME");
                    Intent intents = new Intent("android.intent.action.VIEW", Uri.parse(url.toString()));
                    intents.setPackage("com.baidu.BaiduMap");
                    startActivity(intents); //启动调用
                } else {//未安装
                    //market为路径，id为包名
                    //显示手机上所有的market商店
                    Toast.makeText(mContext, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                    Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }


            }
        });
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_yyorderdetail_collect;
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    /**
     * Removing the runnable stops the 20-second refresh, so the presenter isn't called once the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * A null bean leaves the screen unchanged. Example for status 40: the time row shows only the
     * begin time, the service-time row is hidden, the price row shows only the prepayment and
     * tvAllPrice keeps its old text, the buttons read end and pause, and the check rows are
     * hidden.
     */
    @Override
    public void onGetYyOrderDetailSuccess(GrOderDetail bean) {
        if (bean != null) {
            // Rows a status before hid are shown again; the checks below hide them as needed.
            tvServiceTime.setVisibility(View.VISIBLE);
            tvPrices.setVisibility(View.VISIBLE);
            tvCancelLine.setVisibility(View.VISIBLE);
            tvPayYfPriceLine.setVisibility(View.VISIBLE);
            // Saved so the click listeners act on the latest refreshed status.
            DDStatus = bean.getStatus();
            lat = bean.getlatitude();
            lon = bean.getlongitude();
            tvDdCd.setText(bean.getDdCd());
            tvArticleName.setText(ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_NAME));
            // Statuses 10 and 60 show the begin-to-end range, 40 shows only the begin time, and
            // any other status shows the booked time.
            if (bean.getStatus().equals("10") || bean.getStatus().equals("60")) {
                tvYdTime.setText("服务时间");
                tvYdTimes.setText(bean.getBeginTime() + "至" + bean.getEndTime());
            } else if (bean.getStatus().equals("40")) {
                tvYdTime.setText("开始服务时间");
                tvYdTimes.setText(bean.getBeginTime());
            } else {
                tvYdTime.setText("预约时间");
                tvYdTimes.setText(bean.getYDTime());
            }
            tvAddress.setText(bean.getAddress());
            tvBaNumber.setText(bean.getYyNum() + "人");
            tvCTel.setText(bean.getPhone());
            // Only 60, 10 and 100 fill the service-time row; every other status hides it.
            if (bean.getStatus().equals("60") || bean.getStatus().equals("10") || bean.getStatus().equals("100")) {
                tvYyServiceTime.setText(bean.getServiceTime());
            } else {
                tvServiceTime.setVisibility(View.GONE);
            }
            tvRemark.setText(TextUtils.isEmpty(bean.getRemark()) ? "无备注信息" : bean.getRemark());
            // A status outside this list hides the price rows. Inside the list, the refund line is
            // set for 30 and the total for 10, 60 and 100; the other listed statuses keep whatever
            // tvAllPrice already showed.
            if (bean.getStatus().equals("25") || bean.getStatus().equals("40") || bean.getStatus().equals("50")
                    || bean.getStatus().equals("60") || bean.getStatus().equals("100")
                    || bean.getStatus().equals("10") || bean.getStatus().equals("70") || bean.getStatus().equals("30")) {
                tvPrice.setText("预付款为：" + bean.getyprice() + "元");
                if (bean.getStatus().equals("30")) {
                    tvAllPrice.setText("退费：" + bean.gettprice() + "元");
                } else if (bean.getStatus().equals("10") || bean.getStatus().equals("60") || bean.getStatus().equals("100")) {
                    tvAllPrice.setText("总费用：" + bean.getprice() + "元");
                }
            } else {
                tvPrices.setVisibility(View.GONE);
            }
            // A status with no branch here, such as 100, keeps the previous status text.
            if (bean.getStatus().equals("10")) {
                tvStatus.setText("订单完成");
            } else if (bean.getStatus().equals("20")) {//待接洽 状态值 为20
                tvStatus.setText("待接洽");
            } else if (bean.getStatus().equals("25")) {
                tvStatus.setText("已接洽预付款");
            } else if (bean.getStatus().equals("30")) {//取消 状态值 为30
                tvStatus.setText("订单已取消");
            } else if (bean.getStatus().equals("40")) {//服务中... 状态值 为40
                tvStatus.setText("服务中...");
            } else if (bean.getStatus().equals("50")) {
                tvStatus.setText("预付款已付，待服务");
            } else if (bean.getStatus().equals("60")) {
                tvStatus.setText("待付尾款");
            } else if (bean.getStatus().equals("70")) {
                tvStatus.setText("暂停服务");
            } else if (bean.getStatus().equals("80")) {
                tvStatus.setText("订单已取消，需付违约金");
            }
            // Only 50, 40 and 70 keep both button rows visible. tvCancel's label is set only for
            // 40, so for 50 and 70 it keeps its earlier text while its row stays shown.
            if (bean.getStatus().equals("50")) {
                tvPayYfPrice.setText("开始服务");
            } else if (bean.getStatus().equals("40")) {
                tvCancel.setText("服务结束");
                tvPayYfPrice.setText("暂停服务");
            } else if (bean.getStatus().equals("70")) {
                tvPayYfPrice.setText("继续服务");
            } else {
                tvCancelLine.setVisibility(View.GONE);
                tvPayYfPriceLine.setVisibility(View.GONE);
            }
            // The check rows appear only for status 50.
            if (bean.getStatus().equals("50")) {
                tvCheck.setVisibility(View.VISIBLE);
                tvCheck01.setVisibility(View.VISIBLE);
            } else {
                tvCheck.setVisibility(View.GONE);
                tvCheck01.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void onGetYyOrderDetailFailed(String msg) {
        // The failure message is ignored. A fixed toast is shown and the screen keeps its last
        // content.
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onUpdateYyOrderStatusSuccess(GrOderDetail bean) {
        // On success the detail opens again, showing the new status, and this one closes.
        loadingDialog.dismiss();
        // The new instance reads the order id again from the same stored key in initData, so the
        // intent needs no extras.
        Intent intent = new Intent(mContext, ZbYyOrderDetailActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onUpdateYyOrderStatusFailed(String msg) {
        // Dismisses the loading dialog shown on confirm. msg is not displayed.
        loadingDialog.dismiss();
        ToastUtils.showShort("数据出错！");
    }
}
