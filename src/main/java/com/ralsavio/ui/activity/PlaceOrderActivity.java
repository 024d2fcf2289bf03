/*
 * Builds an emergency order on a map screen. The service address comes from a picked place or from
 * the device position, the contact from ChooseOtherActivity and the booking time from three number
 * pickers. The price line is recomputed whenever the hours or the head count change. Submitting
 * first asks requestDDStatus for an open order, and only a missing, empty or "0" ID leads to
 * SubmitGrOrder, with one loading dialog across both requests. Every location fix recentres the
 * map and calls requestNearCustomer, whose answer redraws the markers. The MapView gets the
 * activity's resume, pause and destroy calls.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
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
import com.ralsavio.constracts.ISubmitGrOrderConstract;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.ralsavio.presenter.SubmitGrOrderPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 应急(个人)订单下单. Started by ClassDetailActivity (articles 5 and 8), by AutoEditTextAdapter with
 * "ADDRESS_INFO" and by ChooseOtherActivity with "TempOther". Views are bound by the checked-in
 * PlaceOrderActivity_ViewBinding.
 */
public class PlaceOrderActivity extends ABaseActivity implements ISubmitGrOrderConstract.ISubmitGrOrderView {

    /**
     * Extra key for the picked SuggestionInfo; once it is present, location fixes no longer
     * overwrite the address.
     */
    public static final String ADDRESS_INFO = "ADDRESS_INFO";

    @BindView(R.id.number_picker_date)
    NumberPicker datePicker;
    @BindView(R.id.number_picker_hour)
    NumberPicker hourPicker;
    @BindView(R.id.number_picker_minute)
    NumberPicker minutePicker;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.OrderTimeYes)
    TextView OrderTimeYes;
    @BindView(R.id.OrderTimeCanel)
    TextView OrderTimeCanel;
    @BindView(R.id.tvServicePrice)
    TextView tvServicePrice;
    @BindView(R.id.tvDDSubmit)
    TextView tvDDSubmit;
    @BindView(R.id.tvNumberAdd)
    TextView tvNumberAdd;
    @BindView(R.id.tvNumberRed)
    TextView tvNumberRed;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvChooseOther)
    TextView tvChooseOther;
    @BindView(R.id.OrderTime)
    RelativeLayout OrderTime;
    @BindView(R.id.tvRemark)
    EditText tvRemark;
    @BindView(R.id.tvServiceTime)
    EditText tvServiceTime;

    private ISubmitGrOrderConstract.ISubmitGrOrderPresenter mPresenter;
    /**
     * Null unless a place arrived under ADDRESS_INFO; while it is null, each fix replaces
     * latitude, longitude and the address text.
     */
    private SuggestionResult.SuggestionInfo addressInfo;
    private MapView mMapView = null;
    BaiduMap mBaiduMap = null;
    LocationClient mLocationClient = null;
    /**
     * Reset by choosetime. OrderTimeYes takes the year and month from it and the day, hour and
     * minute from the pickers, so a booking always falls in the month the panel was last opened.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Sent as "dimension" (latitude) and "longitude" and used for the nearby search; both are 0
     * until a place or a first fix arrives.
     */
    double latitude;
    double longitude;
    /**
     * Stays empty unless a contact returned under "TempOther"; it is sent as contactID.
     */
    String OtherID = "";
    /**
     * Reused for every redraw and cleared together with the map overlays.
     */
    private List<OverlayOptions> overlayOptionses = new ArrayList<>();

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_placeorder_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText(ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_NAME));
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new SubmitGrOrderPresenter();
        }
        mPresenter.attachView(this);
        // The time panel starts hidden; tapping tvOrderTime shows it.
        OrderTime.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A place picked in ChooseAddressActivity is the service address; otherwise the
            // device location is used.
            addressInfo = bundle.getParcelable(ADDRESS_INFO);
            if (addressInfo != null) {
                latitude = addressInfo.getPt().latitude;
                longitude = addressInfo.getPt().longitude;
                tvAddress.setText(addressInfo.getAddress());
            }
            Protecter protecter = (Protecter) bundle.get("TempOther");
            if (protecter != null) {
                // The contact's tel is shown in the field, and its ID becomes the contactID sent
                // with the order.
                tvChooseOther.setText(protecter.getTel());
                OtherID = protecter.getID();
            }
        }
        // Filled before any input, so the price line is never blank; with no hours entered it
        // shows the unit price.
        showServicePrice();
        // The map is looked up directly, and mBaiduMap must be set before init_location uses it.
        mMapView = (MapView) findViewById(R.id.baiduMapView);
        mBaiduMap = mMapView.getMap();
        init_location();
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
        tvNumberRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from the text each time and never drops below 1, so the
                // price never multiplies by 0 through this button.
                if (Integer.parseInt(tvNumber.getText().toString()) > 1) {
                    int ss = Integer.parseInt(tvNumber.getText().toString()) - 1;
                    tvNumber.setText(ss + "");
                    showServicePrice();
                } else {
                    ToastUtils.showShort("人数不能少于一人");
                }
            }
        });
        tvNumberAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is checked.
                int ss = Integer.parseInt(tvNumber.getText().toString()) + 1;
                tvNumber.setText(ss + "");
                showServicePrice();
            }
        });
        tvServiceTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the hours recomputes the line and falls back to the unit price
                // when the text is not a number.
                showServicePrice();
            }
        });
        tvOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTime.setVisibility(View.VISIBLE);
                // The pickers are reset to the current time each time the panel opens, so an
                // earlier choice is not kept.
                choosetime();
            }
        });
        OrderTimeCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTime.setVisibility(View.GONE);
            }
        });
        OrderTimeYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No zero padding is added: in month 3, day 28 at 9:05 gives "<year>-3-28 9:5".
                // This text is sent as yyTime.
                String startTime = String.format(Locale.CHINA, "%d-%d-%d %d:%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, datePicker.getValue(), hourPicker.getValue(), minutePicker.getValue());
                tvOrderTime.setText(startTime);
                OrderTime.setVisibility(View.GONE);
            }
        });
        tvChooseOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseOtherActivity.class);
                intent.putExtras(getIntent());
                // "20", or anything other than "10", makes ChooseOtherActivity restart this form.
                // Passing the current extras lets a picked address survive the round trip.
                intent.putExtra("sign", "20");
                PlaceOrderActivity.this.startActivityForResult(intent, 100);
            }
        });
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                // The current extras, including any contact, are handed on to the address picker.
                intent.putExtras(getIntent());
                PlaceOrderActivity.this.startActivityForResult(intent, 100);
            }
        });
        tvDDSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stored user id means nobody is logged in, so the login screen opens and no
                // order is sent.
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

    /**
     * Checks the form, then asks for the customer's open emergency order: only a customer with
     * none gets a new one (onOrderStatusSuccess sends it).
     */
    public void SubmitOrder() {
        // The address text is empty until a place is picked or the first fix fills it.
        if (TextUtils.isEmpty(tvAddress.getText())) {
            ToastUtils.showShort("请选择服务地点");
            return;
        }
        if (TextUtils.isEmpty(tvServiceTime.getText().toString().trim())) {
            ToastUtils.showShort("请输入服务时长");
            return;
        }
        // The dialog stays up through the status check and is closed by whichever later callback
        // ends the chain.
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.requestDDStatus(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
    }

    /**
     * An empty yyTime asks for a bodyguard at once; a picked time books that time.
     */
    private void SubmitGrOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("customerID", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        params.put("phone", ValtelixUtils.getEncryptDataByMsg(Constants.USER_TEL));
        params.put("address", tvAddress.getText().toString());
        params.put("yyTime", tvOrderTime.getText().toString());
        params.put("serviceTime", tvServiceTime.getText().toString().trim());
        params.put("remark", tvRemark.getText().toString());
        params.put("dimension", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("number", tvNumber.getText().toString());
        params.put("contactID", OtherID);
        // The unit price and class are the stored article values, not the total shown on screen.
        params.put("unitPrice", ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_PRICE));
        params.put("classId", ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_ID));
        mPresenter.SubmitGrOrder(params);
    }

    /**
     * ARTICLE_PRICE is the price per hour and person; with hours entered the total is shown.
     */
    private void showServicePrice() {
        String price = ValtelixUtils.getEncryptDataByMsg(Constants.ARTICLE_PRICE);
        try {
            // Example: price 80, 2.5 hours and 3 people give 80 × 2.5 × 3 = 600, shown as
            // "预计费用：600元". "0.##" keeps at most two decimals and drops trailing zeros, so 37.50
            // shows "37.5".
            double all = Double.parseDouble(price) * Double.parseDouble(tvServiceTime.getText().toString().trim()) * Integer.parseInt(tvNumber.getText().toString());
            tvServicePrice.setText("预计费用：" + new DecimalFormat("0.##").format(all) + "元");
        } catch (NumberFormatException e) {
            // A blank or non-numeric hours field, or a non-numeric price, ends up here and shows
            // the unit price.
            tvServicePrice.setText("服务单价：" + price + "元/小时/人");
        }
    }

    /**
     * Days run from today to the last day of this month; the time starts at now.
     */
    public void choosetime() {
        calendar = Calendar.getInstance();
        // Example: on the 28th of a 30-day month the day wheel offers 28 to 30; on the last day
        // only that day is offered.
        datePicker.setMinValue(calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        datePicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        // The range is set before the value, because NumberPicker keeps setValue inside the
        // current range; without wrapping, the last day does not roll over to the first.
        datePicker.setWrapSelectorWheel(false);

        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        // Hour and minute start at the current time within the full 0–23 and 0–59 ranges.
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        hourPicker.setWrapSelectorWheel(false);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
        minutePicker.setWrapSelectorWheel(false);
    }

    public void init_location() {
        // Must be enabled for setMyLocationData in the listener to draw a position.
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // "bd09ll" matches the map's own coordinate system, so fixes are drawn without conversion.
        option.setCoorType("bd09ll");
        // A fix every 20 000 ms, and each fix triggers a nearby search.
        option.setScanSpan(20 * 1000);
        // Needed so that getAddrStr in the listener returns a street address for tvAddress.
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();
    }

    /**
     * Each fix recentres the map and asks for the bodyguards near the service address: the
     * picked place when there is one, else the device position.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Once onDestroy sets mMapView to null, fixes that still arrive stop here.
            if (location == null || mMapView == null) {
                return;
            }
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, BitmapDescriptorFactory.fromResource(R.mipmap.marker), 0xAAFFFF88, 0xAA00FF00));
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(18.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            if (addressInfo == null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                tvAddress.setText(location.getAddrStr());
            }
            // The drawn position is the service address, so with a picked place the marker sits
            // there rather than at the device.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // Sent on every fix, with the service-address coordinates as strings.
            mPresenter.requestNearCustomer(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID), "10", String.valueOf(latitude), String.valueOf(longitude), "10");
        }
    }

    @Override
    public void onOrderStatusSuccess(GrOderDetail grOderDetail) {
        // An empty or "0" ID means there is no open order, so the new order is sent while the
        // dialog stays shown.
        if (grOderDetail != null && !TextUtils.isEmpty(grOderDetail.getID()) && !"0".equals(grOderDetail.getID())) {
            loadingDialog.dismiss();
            ToastUtils.showShort("您还有未完成的应急订单，请勿重复下单");
            return;
        }
        SubmitGrOrder();
    }

    @Override
    public void onOrderStatusFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSubmitGrOrderSuccess(GrOder order) {
        loadingDialog.dismiss();
        // A null order only closes the dialog and leaves the form as it is.
        if (order != null) {
            // The new order's id is stored under GRORDER_ID before the detail screen opens.
            ValtelixUtils.putEncryptDataByMsg(mContext, Constants.GRORDER_ID, order.getID());
            Intent intent = new Intent(mContext, GrOrderDetailActivity.class);
            PlaceOrderActivity.this.startActivityForResult(intent, 100);
            finish();
        }
    }

    @Override
    public void onSubmitGrOrderFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onGetNearCustomerSuccess(List<GrOderDetail> orders) {
        // clear removes every overlay, so the old markers disappear even when the new answer is
        // empty.
        mBaiduMap.clear();
        overlayOptionses.clear();
        if (orders != null && orders.size() > 0) {
            for (GrOderDetail detail : orders) {
                // The entry whose id equals the logged-in user id is skipped, so the user's own
                // record gets no marker.
                if (!detail.getid().equals(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
                    // Coordinates arrive as strings and are parsed into a LatLng.
                    LatLng latlag = new LatLng(Double.valueOf(detail.getlatitude()), Double.valueOf(detail.getlongitude()));
                    overlayOptionses.add(new MarkerOptions().position(latlag).icon(BitmapDescriptorFactory.fromResource(R.mipmap.driver)));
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
        // Location stops before the map is destroyed, and mMapView becomes null so that a late fix
        // returns early.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The MapView has to be paused and resumed along with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }
}
