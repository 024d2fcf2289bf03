/*
 * Shows a service worker's profile (photo, name, rating stars, order count, salary) and lets them
 * switch order listening on or off. While the online status is "10", each location fix from the
 * Baidu client asks the presenter for a dispatched order. initData attaches the presenter,
 * requests the worker detail, then binds views and starts location, and the presenter answers
 * through the paired success and failure callbacks. OnlineStatus is shared by the buttons, the
 * location listener and the callbacks, and decides what a toggle sends and whether a fix triggers
 * a request. An order shown in the OrderTime panel stops location until it is rejected; grabbing
 * it opens the order detail screen and closes this one.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.KLog;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.BaDetail;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IBeginReceivingConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkDialog;
import com.ralsavio.presenter.BeginReceivingPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

public class BeginReceivingActivity extends ABaseActivity implements IBeginReceivingConstact.IBeginReceivingView
{
    @Override
    public int setLayoutResouceId()
    {
        // Every @BindView id below must be present in this layout, because the generated binding
        // looks each one up as a required view.
        return R.layout.activity_beginreceiving_collect;
    }
    @BindView(R.id.ivMinePic)
    ImageView ivMinePic;//用户头像
    @BindView(R.id.tvName)
    TextView tvName;//用户姓名
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;//订单数量
    @BindView(R.id.tvCheckOrder)
    TextView tvCheckOrder;//查看订单
    @BindView(R.id.tvUserCommen)
    TextView tvUserCommen;//用户综合评分
    @BindView(R.id.tvxx01)
    ImageView tvxx01;
    @BindView(R.id.tvxx02)
    ImageView tvxx02;
    @BindView(R.id.tvxx03)
    ImageView tvxx03;
    @BindView(R.id.tvxx04)
    ImageView tvxx04;
    @BindView(R.id.tvxx05)
    ImageView tvxx05;
    @BindView(R.id.tvMySalary)
    TextView tvMySalary;//我的薪资
    @BindView(R.id.tvCBeginOrder)
    TextView tvCBeginOrder;//开始接单
    @BindView(R.id.tvEndOrder)
    TextView tvEndOrder;
    @BindView(R.id.OrderTime)
    RelativeLayout OrderTime;//一键接单视图
    @BindView(R.id.OrderDistance)
    TextView OrderDistance;//距离
    @BindView(R.id.OrderAddress)
    TextView OrderAddress;//服务地点
    @BindView(R.id.OrderQd)
    TextView OrderQd;//抢单
    @BindView(R.id.OrderCanal)
    TextView OrderCanal;//拒绝
    @BindView(R.id.OrderYDTime)
    TextView OrderYDTime;//预定时间
    @BindView(R.id.OrderRemark)
    TextView OrderRemark;//备注
    /**
     * Created once in initData and reused; the activity registers itself as the presenter's view
     * through attachView.
     */
    private IBeginReceivingConstact.IBeginReceivingPresenter mPresenter;
    /**
     * Set from the offered order in onGetOrderSuccess and sent back unchanged with a grab or
     * reject; they stay null until an order has arrived.
     */
    String OrderId,ClassId, Distance;
    //百度定位
    LocationClient mLocationClient = null;
    /**
     * Last coordinates from the location listener, 0.0 until the first fix, sent as text with
     * order requests, grabs and rejects.
     */
    double latitude ;
    double longitude ;
    /**
     * Starts as "20", so location fixes trigger no order request until a server reply sets it to
     * "10", which means idle and listening for orders.
     */
    String OnlineStatus = "20";
    private void initView()
    {
       ButterKnife.bind(BeginReceivingActivity.this);

        loadingDialog = new LoadingDialog(BeginReceivingActivity.this);

       OrderTime.setVisibility(View.GONE);

        //初始化百度定位
        init_location();
    }

    @Override
    public void initData()
    {
        mHeader.setTitleText("开始接单");
        mHeader.setBackText(getString(R.string.back));
        // Keeps one presenter if initData runs again, though attachView is repeated each time.
        if (mPresenter == null)
        {
            mPresenter = new BeginReceivingPresenter();
        }
        mPresenter.attachView(this);
        //服务人员对应的信息
        mPresenter.requestBaDetail(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));

        initView();

    }

    @Override
    public void initPresenter()
    {

    }

    @Override
    public void setListener()
    {

        //标志服务人员是否为繁忙
        tvCBeginOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String> map = new HashMap<>();
                map.put("usreId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
            // The request asks for the opposite of the current status: "10" sends "20", anything
            // else sends "10". OnlineStatus itself changes only when onSubmitOnlineStatusSuccess
            // reports the server's value.
            if (OnlineStatus.equals("10"))
            {
               // 10代表空闲
                map.put("onlinestatus","20");
            }else
            {
                map.put("onlinestatus","10");
            }
            loadingDialog.show(getString(R.string.login_logining));
            mPresenter.SubmitOnlineStatus(map);
            }
        });
        //标志服务人员是否为繁忙
        tvEndOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Map<String,String> map = new HashMap<>();
            map.put("usreId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
            // Same toggle as the start button. This is the one a listening worker can press,
            // because the start button is disabled while the status is "10".
            if (OnlineStatus.equals("10"))
            {
                // 10代表空闲
                map.put("onlinestatus","20");
            }else
            {
                map.put("onlinestatus","10");
            }
            loadingDialog.show(getString(R.string.login_logining));
            mPresenter.SubmitOnlineStatus(map);
            }
        });
        //抢单
        OrderQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grabs the shown order using the IDs and distance from onGetOrderSuccess plus the
                // latest coordinates; the outcome comes back in onPostQdOrderSuccess or
                // onPostQdOrderFailed.
                Map<String,String> map = new HashMap<>();
                map.put("usreId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                map.put("grddId", OrderId);
                map.put("classId", ClassId);
                map.put("distance", Distance);
                map.put("latitude", String.valueOf(latitude));
                map.put("longitude", String.valueOf(longitude));
                loadingDialog.show(getString(R.string.login_logining));
                mPresenter.SubmitPostQdOrder(map);
            }
        });

        //拒绝订单
        OrderCanal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same fields as a grab but through SubmitPostJjOrder; on success the
                // panel hides and location restarts.
                Map<String,String> map = new HashMap<>();
                map.put("usreId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                map.put("grddId", OrderId);
                map.put("classId", ClassId);
                map.put("distance", Distance);
                map.put("latitude", String.valueOf(latitude));
                map.put("longitude", String.valueOf(longitude));
                loadingDialog.show(getString(R.string.login_logining));
                mPresenter.SubmitPostJjOrder(map);
            }
        });
        //查看订单
        tvCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaGrOrderActivity.class);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public boolean isShowFooter()
    {
        return false;
    }
    //初始化百度定位
    public void init_location() {
        // 声明LocationClient类
        mLocationClient = new LocationClient(this);
        // 声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");// 设置坐标类型
        // Fixes arrive every 10000 ms in BD09LL coordinates, and each one calls
        // MyLocationListener.onReceiveLocation, so while listening an order request goes out about
        // every ten seconds.
        option.setScanSpan(10000);//定位间隔
        //设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);

        option.setNeedDeviceDirect(true);//可选，默认false，设置是否需要位置信息的手机方向信息
        mLocationClient.setLocOption(option);
        // 注册监听函数
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        // Registering the listener links each fix to an order request; start begins the periodic
        // fixes.
        mLocationClient.start();// 开启定位
    }

    @Override
    public void onGetBaDetailSuccess(BaDetail detail)
    {
        if (detail != null)
        {
            // If the face image fails to load, ca_image01 is shown instead.
            Glide.with(mContext).load(detail.getFaceImg()).error(R.mipmap.ca_image01).into(ivMinePic);
            // The name comes from stored user data, not from the detail object.
            tvName.setText("姓名：" + ValtelixUtils.getEncryptDataByMsg(Constants.USER_NAME));
            tvUserCommen.setText(detail.getzScore()+ "分");
            // getzScore must be numeric text, since parseDouble throws NumberFormatException
            // otherwise. A negative score matches no branch and leaves the stars as they were.
            Double score = Double.parseDouble(detail.getzScore());
            // A score of 0 shows five empty stars. A score such as 0.5 shows the first star as
            // half and the other four empty; from 1 on, each whole point is a full star and a
            // remaining fraction a half star (3.5: three full, one half, one empty).
            if(score == 0){
                tvxx01.setImageResource(R.mipmap.normal);
                tvxx02.setImageResource(R.mipmap.normal);
                tvxx03.setImageResource(R.mipmap.normal);
                tvxx04.setImageResource(R.mipmap.normal);
                tvxx05.setImageResource(R.mipmap.normal);
            }else if(score > 0 && score < 1 ){
                tvxx01.setImageResource(R.mipmap.half);
                tvxx02.setImageResource(R.mipmap.normal);
                tvxx03.setImageResource(R.mipmap.normal);
                tvxx04.setImageResource(R.mipmap.normal);
                tvxx05.setImageResource(R.mipmap.normal);
            }else if(score >=1){
                ImageView[] stars = {tvxx01, tvxx02, tvxx03, tvxx04, tvxx05};
                for (int i = 0; i < stars.length; i++) {
                    // Star i (0 to 4) is full when score is at least i+1, half when score is above
                    // i, and empty otherwise. With 4.2, stars 0 to 3 are full and star 4 is half,
                    // because 4.2 > 4 but < 5.
                    stars[i].setImageResource(score >= i + 1 ? R.mipmap.selected : score > i ? R.mipmap.half : R.mipmap.normal);
                }
            }
            tvOrderNumber.setText(detail.getDdCount());
            tvMySalary.setText(detail.getZSalary() + "元");
            // Takes the server's status so that the toggle buttons and the location listener act
            // on it.
            OnlineStatus = detail.getOnlinestatus();
            if (OnlineStatus.equals("10"))
            {
                tvCBeginOrder.setText("听单中");
                // Disabled while listening, so only tvEndOrder can switch the status back; in the
                // other branch tvEndOrder is hidden.
                tvCBeginOrder.setEnabled(false);
            } else
            {
                tvCBeginOrder.setText("开始");
                tvEndOrder.setVisibility(View.GONE);
            }
        }
        loadingDialog.dismiss();
    }
    @Override
    public void onGetBaDetailFailed(String message)
    {
        KLog.e(message);
        loadingDialog.dismiss();
    }

    //服务人员是否被派遣订单
    @Override
    public void onGetOrderSuccess(GrOderDetail detail) {
        // An order offer arrived from a location-triggered request, so the loading dialog shown
        // there is closed first.
        loadingDialog.dismiss();
        if (detail != null) {
            // Stopping location halts further order requests while this offer is on screen;
            // onPostJjOrderSuccess starts it again.
            mLocationClient.stop();
            OrderTime.setVisibility(View.VISIBLE);
            Distance = detail.getdistance();
            OrderId = detail.getID();
            ClassId = detail.getClassID();
            OrderDistance.setText("距离您" + detail.getdistance() + "公里");
            OrderAddress.setText("服务地点：" + detail.getAddress());
            // Class ID "20" shows the booked time; any other class shows the estimated minutes
            // from gethftime to reach the service point.
            if (detail.getClassID().equals("20")) {
                OrderYDTime.setText("预约时间：" + detail.getYDTime());
            }else {
                OrderYDTime.setText("您大约需要" + detail.gethftime() + "分钟赶到服务点");
            }

        }
    }
    @Override
    public void onGetOrderFailed(String message)
    {
        loadingDialog.dismiss();
        // The dialog shows the failure text, and pressing OK opens the order list and closes this
        // screen.
        okDialog.setMsgText(message);
        okDialog.setTitleBarVisible(false);
        okDialog.setOkListener(new MessageOkDialog.IOkListener()
        {
            @Override
            public void onClickOk()
            {
                Intent intent = new Intent(mContext, BaGrOrderActivity.class);
                startActivityForResult(intent, 100);
                finish();
            }
        });
        okDialog.setCancelText(getString(R.string.common_sure));
        okDialog.show();
    }
    @Override
    public void onSubmitOnlineStatusSuccess(BaDetail detail)
    {
        loadingDialog.dismiss();
        if (detail != null)
        {
            // OnlineStatus takes the value the server returns, not the value that was sent, so the
            // display follows the server.
            OnlineStatus = detail.getOnlineStatus();
            if (detail.getOnlineStatus().equals("10"))
            {
                tvCBeginOrder.setText("听单中");
                tvEndOrder.setVisibility(View.VISIBLE);
                tvCBeginOrder.setEnabled(false);
            } else
            {
                tvCBeginOrder.setText("开始");
                tvEndOrder.setVisibility(View.GONE);
                tvCBeginOrder.setEnabled(true);
            }
        }

    }
    @Override
    public void onSubmitOnlineStatusFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.showShort(message);
    }

    @Override
    public void onPostQdOrderSuccess(GrOderDetail detail)
    {
        loadingDialog.dismiss();
        if (detail != null)
        {
            ToastUtils.showShort("抢单成功");
            Intent intent = new Intent(mContext, BaGrOrderDetailActivity.class);
            // The grabbed order ID is stored under Constants.GRBBORDER_ID rather than put in the
            // intent, which carries no extras.
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.GRBBORDER_ID, detail.getID());
            startActivityForResult(intent, 100);
            // This screen closes after opening the detail, and location is stopped in onDestroy.
            finish();
        }
    }
    @Override
    public void onPostQdOrderFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.showShort(message);
    }

    @Override
    public void onPostJjOrderSuccess(GrOderDetail detail)
    {
        loadingDialog.dismiss();
        if (detail != null)
        {
            // The rejected offer leaves the screen. Restarting location resumes order requests with
            // the next fix.
            OrderTime.setVisibility(View.GONE);
            // Location stays stopped if the reject fails, so the offer panel and its buttons
            // remain shown.
            mLocationClient.start();
            ToastUtils.showShort("已拒绝该订单");
        }
    }
    @Override
    public void onPostJjOrderFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.showShort(message);
    }


    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * 实现定位监听 位置一旦有所改变就会调用这个方法
     * 可以在这个方法中获得经纬度
     */
    public class MyLocationListener extends BDAbstractLocationListener
    {
        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // A null fix is ignored. Any other fix updates latitude and longitude before the
            // status check, so grab and reject requests use fresh coordinates even when no order
            // requests are being sent.
            if (location == null)
                return;
            if (location != null)
            {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                location.getAddrStr();
                if (OnlineStatus.equals("10"))//判断服务人员是不是在线的
                {
                  //服务人员一直处于在线，就会一直接单，所有定位。
                    Map<String,String> map = new HashMap<>();
                    map.put("usreId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
                    map.put("latitude",String.valueOf(latitude));
                    map.put("longitude",String.valueOf(longitude));
                    // Each request shows the loading dialog, and onGetOrderSuccess or
                    // onGetOrderFailed dismisses it.
                    loadingDialog.show(getString(R.string.login_logining));
                    mPresenter.GetOrderInfo(map);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        //停止定位
        mLocationClient.stop();
        // Location is stopped before the base teardown, so the listener sends no more order
        // requests from a closing screen.
        super.onDestroy();
    }

}
