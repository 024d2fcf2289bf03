/*
 * Shows a guard's current position on a Baidu map, with the guard's photo, name, phone and
 * distance. initData attaches the presenter and runs initView, which gets the map, starts a
 * LocationClient and sets how the location layer is drawn. Each device fix in MyLocationListener
 * sends a new guard-location request and puts the location layer at the coordinates from the last
 * answer. onGetLocationLineSuccess draws a marker from one coordinate pair and moves the location
 * layer to a second pair. It stores the answer for the next fix and fills in the photo and text.
 * The lifecycle methods pass each event on to the MapView, and onDestroy also stops the location
 * client.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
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
import com.bumptech.glide.Glide;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IGetLocationLineConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.GetLocationLinePresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看保安位置
 */
public class CheckBaAddressActivity extends ABaseActivity implements IGetLocationLineConstact.IGetLocationLineView {

    @BindView(R.id.tvBaTel)
    TextView tvBaTel;
    @BindView(R.id.tvBaLocation)
    TextView tvBaLocation;
    @BindView(R.id.tvBaName)
    TextView tvBaName;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvBaImages)
    ImageView tvBaImages;

    private MapView mMapView = null;
    BaiduMap mBaiduMap = null;
    private LatLng latLng;
    private boolean isFirstLoc = true;
    private MyLocationData locData;
    private LocationClient mLocationClient;
    private MarkerOptions options;
    IGetLocationLineConstact.IGetLocationLinePresenter mPresenter;
    /**
     * Coordinates given to the location layer on each fix; copied from mOrderDetail's latitudes
     * and longitudes, and 0.0 before any answer.
     */
    private double mLatitude,mLongitude;
    private GrOderDetail mOrderDetail;
    /**
     * Cleared on each answer, so it holds at most one marker when handed to addOverlays.
     */
    private List<OverlayOptions> overlayOptionses = new ArrayList<>();


    @Override
    protected void onResume() {
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        //退出时销毁定位
        mLocationClient.stop();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    private void initView(){
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        // The map view is found by id, not through Butter Knife, and mBaiduMap must be set before
        // initLocation and configure, which both use it.
        mMapView = (MapView)findViewById(R.id.baiduMapView);
        mBaiduMap = mMapView.getMap();

        initLocation();
        configure();
    }

    public void configure(){
        // FOLLOWING mode draws the location layer with the driver icon at whatever
        // setMyLocationData supplies, which here is the guard's position rather than the device's.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,false,BitmapDescriptorFactory.fromResource(R.mipmap.driver),0xAAFFFF88,0xAA00FF00);
        mBaiduMap.setMyLocationConfiguration(config);
    }

    private void initLocation(){
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(mContext); //声明LocationClient类
        MyLocationListener myLocationListener = new MyLocationListener();
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型

        // A fix every 30000 ms, so the guard's position is asked for about every 30 seconds.
        option.setScanSpan(30000);
        option.setIsNeedAddress(true);
        // The device direction and the fix radius are passed into the location layer in
        // onReceiveLocation.
        option.setNeedDeviceDirect(true);

        mLocationClient.setLocOption(option);

        //注册位置监听器
        mLocationClient.registerLocationListener(myLocationListener);

        //开启定位
        mLocationClient.start();


    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_baaddress_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("查看保安位置");
        mHeader.setBackText(getString(R.string.back));

        if (mPresenter == null) {
            mPresenter = new GetLocationLinePresenter();
        }
        mPresenter.attachView(this);

        initView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isShowHeader() {
        return false;
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back opens the booking detail screen and closes this activity.
                Intent intent = new Intent(mContext, GrOrderDetailActivity.class);
                startActivityForResult(intent, 100);
                finish();
            }
        });
    }

    /**
     * An inner, non-static class, so it can reach mPresenter, mOrderDetail and mBaiduMap of the
     * enclosing activity.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every device fix triggers a new guard-location request. The location layer is put at
            // the previous response held in mOrderDetail (each response also puts it there at once).
            // Until the first response arrives, mLatitude and mLongitude stay 0.0. Double.valueOf
            // throws on a non-numeric string.
            mPresenter.requestLocation(ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID),ValtelixUtils.getEncryptDataByMsg(Constants.GRBAORDER_ID));
            if(mOrderDetail != null){
                mLatitude = Double.valueOf(mOrderDetail.getlatitudes());
                mLongitude = Double.valueOf(mOrderDetail.getlongitudes());
            }
            //设置实际的缩放级别
            MapStatus.Builder builder = new MapStatus.Builder();
            // The zoom is reset to 18 on every fix.
            builder.zoom(18);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Accuracy and direction come from the device fix, while latitude and longitude are
            // the guard's.
            MyLocationData data =  new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(mLatitude)
                    .longitude(mLongitude)
                    .build();

            mBaiduMap.setMyLocationData(data);
        }
    }

    @Override
    public void onGetLocationLineSuccess(GrOderDetail orderDetail) {
        if(orderDetail != null){
            overlayOptionses.clear();

            LatLng lng;
            // The marker uses getlatitude and getlongitude, while the location layer uses
            // getlatitudes and getlongitudes; Double.valueOf throws on a non-numeric string.
            lng = new LatLng(Double.valueOf(orderDetail.getlatitude()), Double.valueOf(orderDetail.getlongitude()));
            if (lng != null) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.marker);
                options = new MarkerOptions().position(lng).icon(bitmap);
                overlayOptionses.add(options);
            }
            mBaiduMap.addOverlays(overlayOptionses);

            // The next location callback reads the coordinates from this stored result; until
            // then the location layer shows the guard where this answer puts him.
            mOrderDetail = orderDetail;
            mBaiduMap.setMyLocationData(new MyLocationData.Builder().latitude(Double.valueOf(orderDetail.getlatitudes())).longitude(Double.valueOf(orderDetail.getlongitudes())).build());

            // Glide loads the guard's photo into the image view and shows ca_image01 if loading
            // fails.
            Glide.with(mContext)
                    .load(orderDetail.getBaimage())
                    .error(R.mipmap.ca_image01)
                    .into(tvBaImages);

            tvBaLocation.setText("距离您还有" + orderDetail.getdistance());
            tvBaName.setText("姓名：" + orderDetail.getBaName());
            tvBaTel.setText("电话：" + orderDetail.getBaphone());

        }

    }

    @Override
    public void onGetLocationLineFailed(String error) {
        // The error text is ignored; a fixed toast is shown instead.
        ToastUtils.showShort("暂无信息！");
    }
}
