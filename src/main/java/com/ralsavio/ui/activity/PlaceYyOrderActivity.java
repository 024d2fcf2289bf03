/*
 * Lets a signed-in user book a service by choosing a headcount, a time from tomorrow up to day 10
 * of the next month, an address and an optional contact, then submitting through the presenter of
 * ISubmitOrderConstract. A repeating location client feeds MyLocationListener. It sets the order's
 * coordinates and address, preferring one passed in under ADDRESS_INFO, centers the map and asks
 * the presenter for nearby entries. onGetNearCustomerSuccess draws those entries as markers. A
 * confirm dialog leads to SubmitOrder, which validates the form, shows the loading dialog and
 * hands a parameter map to the presenter; onSubmitOrderSuccess or onSubmitOrderFailed ends that
 * flow. choosetime ranges the time wheels from a Calendar taken at creation, and the OrderTimeYes
 * button turns their values into the yyTime text.
 */
package com.ralsavio.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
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
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.ISubmitOrderConstract;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.ralsavio.presenter.SubmitOrderPresenter;
import com.ralsavio.services.LocationService;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the view side of the submit-order contract: the presenter's results come back through
 * the onSubmitOrder and onGetNearCustomer callbacks further down.
 */
public class PlaceYyOrderActivity extends ABaseActivity implements ISubmitOrderConstract.ISubmitOrderView {

    /**
     * Request code that links getPermissions to onRequestPermissionsResult.
     */
    private final int GET_PERMISSION_REQUEST = 1001;
    /**
     * Address chosen elsewhere, read from the ADDRESS_INFO extra; when present it overrides the
     * device's own position and address on every location fix.
     */
    private SuggestionResult.SuggestionInfo addressInfo;
    /**
     * Copy of the last non-empty nearby result; a null or empty result leaves its old entries in
     * place.
     */
    private List<GrOderDetail> list;
    private LocationManager lm;
    private LocationService locationService;

    /**
     * Intent extra key for the parcelable address read in initData.
     */
    public static final String ADDRESS_INFO = "ADDRESS_INFO";
    private ISubmitOrderConstract.ISubmitOrderPresenter mPresenter;

    @BindView(R.id.tvNumberRed)
    TextView tvNumberRed;
    @BindView(R.id.tvNumberAdd)
    TextView tvNumberAdd;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvRemark)
    EditText tvRemark;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvChooseOther)
    TextView tvChooseOther;
    @BindView(R.id.tvDDSubmit)
    TextView tvDDSubmit;

    @BindView(R.id.OrderTime)
    RelativeLayout OrderTime;
    @BindView(R.id.OrderTimeCanel)
    TextView OrderTimeCanel;
    @BindView(R.id.OrderTimeYes)
    TextView OrderTimeYes;
    @BindView(R.id.number_picker_month)
    NumberPicker monthPicker;
    @BindView(R.id.number_picker_date)
    NumberPicker datePicker;
    @BindView(R.id.number_picker_hour)
    NumberPicker hourPicker;
    @BindView(R.id.number_picker_minute)
    NumberPicker minutePicker;

    private MapView mMapView = null;

    BaiduMap mBaiduMap = null;
    LocationClient mLocationClient = null;
    private BDLocationListener mBDLocationListener;
    /**
     * Created with the activity and only read in this class, so every picker range and the year
     * and month in the booked time derive from that moment.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Coordinates sent with the order; as double fields they hold 0.0 until the first location fix
     * assigns them.
     */
    double latitude;
    double longitude;
    /**
     * Sent as contactID; stays empty unless a Protecter arrives in the TempOther extra.
     */
    String OtherID = "";

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_placeyyorder_collect;
    }

    /**
     * On API 23 and above, checks five permissions and, if any one is missing, requests all five
     * in a single call; the answer comes back to onRequestPermissionsResult with
     * GET_PERMISSION_REQUEST. Below API 23 nothing is requested, since permissions are granted at
     * install there.
     */
    private void getPermissions() {
        int requestCode = GET_PERMISSION_REQUEST;
        if (Build.VERSION.SDK_INT >= 23) {
            boolean is_can_write_storage = ContextCompat.checkSelfPermission(PlaceYyOrderActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean is_can_record_audio = ContextCompat.checkSelfPermission(PlaceYyOrderActivity.this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            boolean is_can_camera = ContextCompat.checkSelfPermission(PlaceYyOrderActivity.this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean is_can_map = ContextCompat.checkSelfPermission(PlaceYyOrderActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean is_can_map2 = ContextCompat.checkSelfPermission(PlaceYyOrderActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!(is_can_write_storage && is_can_record_audio && is_can_camera && is_can_map && is_can_map2)) {
                ActivityCompat.requestPermissions(PlaceYyOrderActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, requestCode);
            }
        }
    }

    /**
     * Reads the optional address and contact extras, attaches this view to the presenter and hides
     * the time panel, then runs initView, which starts location updates and ranges the pickers.
     */
    @Override
    public void initData() {
        mHeader.setTitleText(ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_NAME));
        mHeader.setBackText(getString(R.string.back));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addressInfo = bundle.getParcelable(ADDRESS_INFO);
        }
        // The presenter is created only once, so a repeated initData reuses it and just
        // re-attaches the view.
        if (mPresenter == null) {
            mPresenter = new SubmitOrderPresenter();
        }
        mPresenter.attachView(this);
        list = new ArrayList<>();
        OrderTime.setVisibility(View.GONE);
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            // TempOther carries a Protecter whose phone number is shown on tvChooseOther and whose
            // ID becomes OtherID.
            Protecter protecter = (Protecter) bundle1.get("TempOther");
            if (protecter != null) {
                tvChooseOther.setText(protecter.getTel());
                OtherID = protecter.getID();
            }
        }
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
    public void setListener() {
        // The headcount lives only as text in tvNumber and is parsed on every tap. Minus stops at
        // 1 with a toast: starting from 3, taps give 2, then 1, then the toast.
        tvNumberRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(tvNumber.getText().toString()) > 1) {
                    int ss = Integer.parseInt(tvNumber.getText().toString()) - 1;
                    tvNumber.setText(ss + "");
                } else {
                    ToastUtils.showShort("人数不能少于一人");
                }
            }
        });
        // Plus has no upper bound; each tap parses the text and adds one.
        tvNumberAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ss = Integer.parseInt(tvNumber.getText().toString()) + 1;
                tvNumber.setText(ss + "");
            }
        });
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A later month offers days 1 to 10. The current month offers tomorrow through its
                // last day; for example, today the 15th of May gives 16 to 31. The minimum is set
                // before the value because NumberPicker clamps the value into its current range.
                if (monthPicker.getValue() > calendar.get(Calendar.MONTH) + 1) {
                    datePicker.setMinValue(1);
                    datePicker.setValue(1);
                    datePicker.setMaxValue(10);
                } else {
                    datePicker.setMinValue(calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    datePicker.setValue(calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            }
        });
        // Opening the panel re-runs choosetime, so earlier wheel choices are reset to tomorrow at
        // 0:0.
        tvOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTime.setVisibility(View.VISIBLE);
                choosetime();
            }
        });
        // Cancel only hides the panel; tvOrderTime keeps whatever text it had.
        OrderTimeCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTime.setVisibility(View.GONE);
            }
        });
        OrderTimeYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds yyTime without zero padding: the 16th of month 5 at 9:05 comes out as
                // year-5-16 9:5.
                String startTime = String.format(Locale.CHINA, "%d-%d-%d %d:%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, datePicker.getValue(), hourPicker.getValue(), minutePicker.getValue());
                // The month wheel's value is not read here; a day lower than today's is taken to
                // mean next month, and from month 12 the year advances and the month becomes 1.
                // Example: today the 28th of month 12, picking day 3 gives the next year, month 1,
                // day 3.
                if (datePicker.getValue() < calendar.get(Calendar.DAY_OF_MONTH)) {
                    if (calendar.get(Calendar.MONTH) + 2 > 12) {
                        startTime = String.format(Locale.CHINA, "%d-%d-%d %d:%d", calendar.get(Calendar.YEAR) + 1, 1, datePicker.getValue(), hourPicker.getValue(), minutePicker.getValue());
                    } else {
                        startTime = String.format(Locale.CHINA, "%d-%d-%d %d:%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 2, datePicker.getValue(), hourPicker.getValue(), minutePicker.getValue());
                    }
                }
                tvOrderTime.setText(startTime);
                OrderTime.setVisibility(View.GONE);
            }
        });
        // Opens the contact chooser with request code 100, forwarding this activity's extras plus
        // sign "10"; the address chooser below does the same.
        tvChooseOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseOtherActivity.class);
                intent.putExtras(getIntent());
                intent.putExtra("sign", "10");
                PlaceYyOrderActivity.this.startActivityForResult(intent, 100);
            }
        });
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                intent.putExtras(getIntent());
                intent.putExtra("sign", "10");
                PlaceYyOrderActivity.this.startActivityForResult(intent, 100);
            }
        });
        // Submitting needs a stored user ID. If it is empty, LoginActivity opens and nothing is
        // submitted; otherwise a confirm dialog runs SubmitOrder on OK and does nothing on cancel.
        tvDDSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    okCancelDialog.setMsgText("是否确定提交该订单？");
                    okCancelDialog.setTitleBarVisible(false);
                    okCancelDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {
                        @Override
                        public void onClickCancel() {
                        }
                    });
                    okCancelDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
                        @Override
                        public void onClickOk() {
                            SubmitOrder();
                        }
                    });
                    okCancelDialog.setOkText(getString(R.string.common_sure));
                    okCancelDialog.setCancelText(getString(R.string.common_cancel));
                    okCancelDialog.show();
                }
            }
        });
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST && grantResults.length >= 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            }
            if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {

            }
            if (grantResults[3] == PackageManager.PERMISSION_GRANTED) {

            }
            if (grantResults[4] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    /**
     * Checks the address, then the headcount, then the time, and stops at the first failure with a
     * toast. Only after all pass does it build the request map, show the loading dialog and call
     * the presenter.
     */
    public void SubmitOrder() {
        if (TextUtils.isEmpty(tvAddress.getText())) {
            ToastUtils.showShort("请选择服务地点");
            return;
        }
        if (Integer.parseInt(tvNumber.getText().toString()) == 0) {
            ToastUtils.showShort("预订人数不能为零");
            return;
        }
        if (TextUtils.isEmpty(tvOrderTime.getText().toString())) {
            ToastUtils.showShort("请选择服务时间");
            return;
        }
        // Every value is a string. User ID, phone, unit price and class come from
        // ValtelixUtils.getEncryptDataByMsg with their Constants keys; the rest come from the form
        // and the last location fix.
        Map<String, String> params = new HashMap<>();
        params.put("customerID", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        params.put("phone", ValtelixUtils.getEncryptDataByMsg(Constants.USER_TEL));
        params.put("address", tvAddress.getText().toString());
        params.put("yyTime", tvOrderTime.getText().toString());
        params.put("remark", tvRemark.getText().toString());
        // The latitude is sent under the key dimension.
        params.put("dimension", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("number", tvNumber.getText().toString());
        params.put("contactID", OtherID);
        params.put("unitPrice", ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_PRICE));
        params.put("classId", ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_ID));

        // This dialog is dismissed in onSubmitOrderSuccess or onSubmitOrderFailed.
        loadingDialog.show(getString(R.string.login_logining));

        mPresenter.SubmitOrder(params);
    }

    /**
     * Sets the ranges of all four wheels from calendar. The month wheel starts fixed to the
     * current 1-based month (MONTH + 1) and is widened below. Wrapping is turned off on every
     * wheel, so values stop at their limits.
     */
    public void choosetime() {
        monthPicker.setMinValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setMaxValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setWrapSelectorWheel(false);
        // In 31-day months the next month becomes pickable once today + 10 passes 31. For example,
        // on the 25th, 25 + 10 = 35, so the picker spans this month and the next. February does
        // the same once today + 10 passes its last day.
        if (calendar.get(Calendar.MONTH) + 1 == 1 || calendar.get(Calendar.MONTH) + 1 == 3 || calendar.get(Calendar.MONTH) + 1 == 5 || calendar.get(Calendar.MONTH) + 1 == 7 || calendar.get(Calendar.MONTH) + 1 == 8 || calendar.get(Calendar.MONTH) + 1 == 10 || calendar.get(Calendar.MONTH) + 1 == 12) {
            if (calendar.get(Calendar.DAY_OF_MONTH) + 10 > 31) {
                monthPicker.setMaxValue(calendar.get(Calendar.MONTH) + 2);
            } else {
                monthPicker.setMaxValue(calendar.get(Calendar.MONTH) + 1);
            }
        } else if (calendar.get(Calendar.MONTH) + 1 == 4 || calendar.get(Calendar.MONTH) + 1 == 6 || calendar.get(Calendar.MONTH) + 1 == 9 || calendar.get(Calendar.MONTH) + 1 == 11) {
            if (calendar.get(Calendar.DAY_OF_MONTH) + 10 > 30) {
                monthPicker.setMaxValue(calendar.get(Calendar.MONTH) + 2);
            } else {
                monthPicker.setMaxValue(calendar.get(Calendar.MONTH) + 1);
            }
        } else if (calendar.get(Calendar.DAY_OF_MONTH) + 10 > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            monthPicker.setMaxValue(calendar.get(Calendar.MONTH) + 2);
        }

        // The earliest bookable day is tomorrow, the last one the month's last day.
        datePicker.setMinValue(calendar.get(Calendar.DAY_OF_MONTH) + 1);
        datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        datePicker.setValue(calendar.get(Calendar.DAY_OF_MONTH) + 1);
        datePicker.setWrapSelectorWheel(false);
        // On the month's last day no day of it is left: the picker starts at next month's days.
        if (calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // Here today + 10 always exceeds the month's length, so each branch above has already
            // set the maximum to MONTH + 2, and the wheel holds only that value.
            monthPicker.setMinValue(calendar.get(Calendar.MONTH) + 2);
            datePicker.setMinValue(1);
            datePicker.setValue(1);
            datePicker.setMaxValue(10);
        }

        // Hours run 0 to 23 and minutes 0 to 59, both starting at 0, so confirming an untouched
        // panel books 0:0.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(0);
        hourPicker.setWrapSelectorWheel(false);

        minutePicker.setMinValue(0);
        minutePicker.setValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setWrapSelectorWheel(false);
    }

    /**
     * Binds the views and creates the loading dialog used by SubmitOrder and both submit
     * callbacks. It then takes the map from baiduMapView, starts location updates and ranges the
     * time wheels.
     */
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        mMapView = (MapView) findViewById(R.id.baiduMapView);
        mBaiduMap = mMapView.getMap();
        init_location();
        choosetime();
    }

    /**
     * Turns on the my-location layer, then starts a client that also asks for a street address and
     * the device direction. setScanSpan(20 * 1000) asks for a fix every 20,000 ms, that is every
     * 20 seconds, and each fix reaches MyLocationListener.
     */
    public void init_location() {
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(20 * 1000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);
        MyLocationListener myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);

        mLocationClient.start();
    }

    /**
     * Follows the user's position with the marker icon and no direction arrow; the last two
     * arguments are the ARGB fill and stroke colors of the accuracy circle. It is re-applied on
     * every fix.
     */
    public void configure() {
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, BitmapDescriptorFactory.fromResource(R.mipmap.marker), 0xAAFFFF88, 0xAA00FF00));
    }

    @Override
    public void onSubmitOrderSuccess(GrOder orderDetail) {
        loadingDialog.dismiss();
        if (orderDetail != null) {
            Intent intent = new Intent(mContext, YyOrderDetailActivity.class);
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.YYORDER_ID, orderDetail.getID());
            PlaceYyOrderActivity.this.startActivityForResult(intent, 100);
            finish();
        }
    }

    @Override
    public void onSubmitOrderFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    /**
     * Runs once per fix from the repeating client. It returns early when mMapView is null, which
     * is the case after onDestroy.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null) {
                return;
            }
            if (location != null) {
                configure();
                // Zoom 18 is set on each fix, so any zoom change by the user is undone every 20
                // seconds.
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.zoom(18.0f);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // An address from ADDRESS_INFO wins on every fix, so tvAddress and the coordinates
                // stay on that chosen point. Without one, both follow the device and tvAddress is
                // rewritten on each fix.
                if (addressInfo != null) {
                    latitude = addressInfo.getPt().latitude;
                    longitude = addressInfo.getPt().longitude;
                    String adds = addressInfo.getAddress();
                    tvAddress.setText(adds);
                } else {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    String adds = location.getAddrStr();
                    tvAddress.setText(adds);
                }

                // Accuracy radius and direction come from the device, but the dot is placed at the
                // coordinates chosen above.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(latitude)
                        .longitude(longitude)
                        .build();
//            这个直接显示自己的定位
                mBaiduMap.setMyLocationData(locData);
                // Each fix also requests nearby entries around the same coordinates; the results
                // arrive in onGetNearCustomerSuccess or onGetNearCustomerFailed.
                mPresenter.requestNearCustomer(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "10", String.valueOf(latitude), String.valueOf(longitude), "10");
            }
        }
    }

    /**
     * Marker options are rebuilt for each nearby result; options keeps only the last one built.
     */
    private List<OverlayOptions> overlayOptionses = new ArrayList<>();
    private MarkerOptions options;

    @Override
    public void onGetNearCustomerSuccess(List<GrOderDetail> mList) {
        mBaiduMap.clear();
        overlayOptionses.clear();
        if (mList != null && mList.size() > 0) {
            this.list.clear();
            this.list.addAll(mList);
            for (int i = 0; i < this.list.size(); i++) {
                if (!this.list.get(i).getid().equals(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
                    // Coordinates arrive as strings; Double.valueOf throws NumberFormatException
                    // when the text is not a number.
                    LatLng latlag = new LatLng(Double.valueOf(this.list.get(i).getlatitude()), Double.valueOf(this.list.get(i).getlongitude()));
                    if (latlag != null) {
                        BitmapDescriptor bitmapDescriptor = null;
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.driver);
                        //底图标注
                        options = new MarkerOptions().position(latlag).icon(bitmapDescriptor);
                        overlayOptionses.add(options);
                    }
                }
            }
            mBaiduMap.addOverlays(overlayOptionses);
        }
    }

    @Override
    public void onGetNearCustomerFailed(String msg) {
        ToastUtils.showShort(msg);
        ToastUtils.showShort("附近暂无其他保安！");
    }

    @Override
    protected void onDestroy() {
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

}
