/*
 * Shows the user's position on a Baidu map and marks other nearby users returned by the server.
 * initView binds the views, takes the map from the MapView and starts a LocationClient. Each fix
 * reaches MyLocationListener, which recentres the map, updates the location layer and asks the
 * presenter for nearby entries at the new coordinates. The presenter replies through
 * onGetNearCustomerSuccess, which redraws one marker per entry except the current user, or through
 * onGetNearCustomerFailed. The location client is stopped while BeginReceivingActivity is in front
 * and restarted in onResume, and the map view's lifecycle is forwarded from onResume, onPause and
 * onDestroy.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetNearCustomerConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.GetNearCustomerPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReceivingOrderActivity extends ABaseActivity implements IGetNearCustomerConstact.IGetNearCustomerView {
    IGetNearCustomerConstact.IGetNearCustomerPresenter mPresenter;
    @BindView(R.id.BeginOrder)
    TextView BeginOrder;

    private MapView mMapView = null;
    BaiduMap mBaiduMap = null;
    //定位相关
    LocationClient mLocationClient = null;
    /**
     * Latest fix in bd09ll coordinates; every callback overwrites it, and it is sent to the
     * presenter as strings.
     */
    double latitude;
    double longitude;

    Calendar calendar = Calendar.getInstance();

    /**
     * Reused for every redraw and cleared first, so markers from the previous reply are not added
     * twice.
     */
    private List<OverlayOptions> overlayOptionses = new ArrayList<>(); // 点集合

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.baiduMapView);
        mBaiduMap = mMapView.getMap();
        init_location();
    }

    /**
     * Called on every fix, so the FOLLOWING mode and the addr icon are applied again each time;
     * FOLLOWING keeps the map centred on the reported position.
     */
    public void configure() {

        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, BitmapDescriptorFactory.fromResource(R.mipmap.addr), 0xAAFFFF88, 0xAA00FF00));
    }

    @Override
    public void initData() {
        mHeader.setTitleText("所在位置");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new GetNearCustomerPresenter();
        }
        mPresenter.attachView(this);
        // The list must exist before the first success callback, which clears and refills it.
        list = new ArrayList<>();
        initView();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Needs mBaiduMap to be set already, which initView does just before calling this method.
     */
    public void init_location() {
        // 开启地图的定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(this);
        // 通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps

        option.setCoorType("bd09ll"); // 设置坐标类型
        // The scan span is in milliseconds, so a fix arrives about every 30 seconds, and each fix
        // sends a new nearby request.
        option.setScanSpan(30 * 1000);
        option.setIsNeedAddress(true);
        // The device direction is read from each fix in onReceiveLocation and passed to
        // MyLocationData.
        option.setNeedDeviceDirect(true);

        // 设置locationClientOption
        mLocationClient.setLocOption(option);

        // 注册LocationListener监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        // 开启定位
        mLocationClient.start();
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // The onReceiveLocation guard relies on the field being nulled right after the destroy.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            if (null != location) {

                configure();
                /**
                 * 设置地图缩放级别
                 */
                MapStatus.Builder builder2 = new MapStatus.Builder();
                // The zoom is set back to 18 on every fix, so a zoom the user makes lasts only
                // until the next location update.
                builder2.zoom(18.0f);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));

                latitude = location.getLatitude();
                longitude = location.getLongitude();
                location.getAddrStr();

                // Accuracy radius and direction come straight from the fix; latitude and longitude
                // are the fields just stored.
                MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(latitude).longitude(longitude).build();
                mBaiduMap.setMyLocationData(locData);

                // Coordinates go out as decimal strings through String.valueOf, so 31.2 becomes
                // "31.2"; the two other literal arguments are passed unchanged.
                mPresenter.requestNearCustomer(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "20", String.valueOf(latitude), String.valueOf(longitude), "10");
            }
        }

    }

    @Override
    public void onGetNearCustomerFailed(String msg) {
        ToastUtils.showShort(msg);
        ToastUtils.showShort("附近暂无其他保安！");
    }

    private List<GrOderDetail> list;

    @Override
    public void onGetNearCustomerSuccess(List<GrOderDetail> orders) {
        // 地图上画点
        mBaiduMap.clear();
        // The map is cleared before the reply is checked, so a null or empty reply removes every
        // earlier marker.
        overlayOptionses.clear();
        if (orders != null && orders.size() > 0) {
            list.clear();
            list.addAll(orders);
            for (int i = 0; i < list.size(); i++) {
                // Entries whose id equals the value returned for Constants.USER_ID are skipped, so
                // the user is not drawn as a nearby marker.
                if (list.get(i).getid().equals(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
                    continue;
                }
                // Coordinates arrive as strings and are parsed with Double.valueOf; a null or
                // non-numeric value throws here.
                LatLng latLng = new LatLng(Double.valueOf(list.get(i).getlatitude()), Double.valueOf(list.get(i).getlongitude()));
                if (null != latLng) {
                    BitmapDescriptor icon2 = BitmapDescriptorFactory.fromResource(R.mipmap.driver);
                    options = new MarkerOptions().position(latLng).icon(icon2);
                    overlayOptionses.add(options);// 将覆盖物添加至列表中
                }
            }
            // All markers built in the loop are added to the map in one call.
            mBaiduMap.addOverlays(overlayOptionses);
        }
    }

    /**
     * Holds only the last marker built; each marker is also kept in overlayOptionses.
     */
    private MarkerOptions options;

    @Override
    protected void onResume() {
        // 在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
        // Back from BeginReceivingActivity: fixes (and nearby guards) resume; a no-op when running.
        mLocationClient.start();
        super.onResume();

    }

    @Override
    protected void onPause() {
        // 在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_receiving_collect;
    }

    @Override
    public void setListener() {
        BeginOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,BeginReceivingActivity.class);
                // This class has no onActivityResult of its own, so the return is handled only by
                // onResume, which starts the client again.
                startActivityForResult(intent,100);
                 // Updates stop when leaving for BeginReceivingActivity; onResume starts them
                 // again on return.
                 mLocationClient.stop();
            }
        });
    }

}
