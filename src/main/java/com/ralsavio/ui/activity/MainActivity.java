/*
 * Home screen that asks a MainPresenter for the class list, two banner image lists (arguments "2"
 * and "3"), the news list and, when a user ID is stored, the current order status. The presenter's
 * view callbacks fill two RecyclerViews, two image banners and an order-status panel. Clicks open
 * detail screens, passing data either as intent extras or through
 * ValtelixUtils.putEncryptDataByMsg. The activity also checks GPS and storage/camera permissions
 * and exits on a quick double back press. It holds Baidu auto-update callbacks that write their
 * progress into a TextView created in code.
 */
package com.ralsavio.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.valtelix.baseframework.base.AppManager;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.KLog;
import com.valtelix.baseframework.utils.ToastUtils;
import com.valtelix.camera.utils.FileUtil;
import com.ralsavio.adapter.NewsListAdapter;
import com.ralsavio.adapter.TeamListAdapter;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Team;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IMainConstract;
import com.ralsavio.presenter.MainPresenter;
import com.ralsavio.ui.recyclerview.MultiItemTypeAdapter;
import com.ralsavio.ui.recyclerview.RollHeaderView;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the IMainView callbacks; the presenter is created and attached in initData, since
 * initPresenter is empty.
 */
public class MainActivity extends ABaseActivity implements IMainConstract.IMainView {


    @BindView(R.id.rlvContent)
    RecyclerView rlvContent;
    @BindView(R.id.llypfm1)
    LinearLayout llypfm1;
    @BindView(R.id.llypfm)
    LinearLayout llypfm;
    @BindView(R.id.rlvNews)
    RecyclerView rlvNews;
    @BindView(R.id.tvDDStatus)
    TextView tvDDStatus;
    /**
     * Intent extra key under which a clicked Team is handed as a Parcelable to ClassListActivity.
     */
    public static final String CLASSLIST_INFO = "CLASSLIST_INFO";
    public static final String NEWS_INFO = "NEWS_INFO";
    private LocationManager lm; //gps定位
    /**
     * Backs the class RecyclerView; click positions index into this list, so it must stay the same
     * list that is handed to mAdapter.
     */
    private List<Team> list;
    private TeamListAdapter mAdapter;
    private NewsListAdapter nAdapter;
    private IMainConstract.IMainPresenter mPresenter;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long mFirstPressedBackKeyTime = 0;
    private List<Item> Images;
    private List<Item> Coupons;
    private List<Team> Newslist;
    /**
     * Static, so they keep the banner URLs built by the latest pic and coupon callbacks across
     * instances of this activity.
     */
    public static String[] imgUrls;
    public static String[] imgUrls1;
    /**
     * Order ID from the latest order-status reply whose ID is not "0"; it stays null until such a
     * reply arrives, and the status label click passes it on to GrOrderDetailActivity.
     */
    private String OrderID;
    /**
     * Largest gap in milliseconds between two back presses for the second press to exit.
     */
    private static final int INTERVAL_TIME = 2000;
    //版本更新

    private ProgressDialog dialog;

    private TextView txtLog;
    /**
     * Runtime permissions checked as a group; the recognition and video directories are created
     * only once all of them are granted.
     */
    private String[] requestPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    private Handler handler = new Handler();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        // The update callbacks log to txtLog and dismiss dialog.
        txtLog = new TextView(this);
        dialog = new ProgressDialog(this);

        // An existing presenter is reused, and attachView runs before any request so the presenter
        // is given this view before it is asked for data.
        if (mPresenter == null) {
            mPresenter = new MainPresenter();
        }
        mPresenter.attachView(this);

        mPresenter.requestClassList();

        getPermissions();

        // These lists are created after the requests above. Their callbacks must
        // therefore arrive later, not synchronously inside the request calls.
        list = new ArrayList<>();
        Images = new ArrayList<Item>();
        Coupons = new ArrayList<Item>();
        Newslist = new ArrayList<>();

        mPresenter.requestPicList("2");
        mPresenter.requestCouponList("3");
        mPresenter.requestNewsList();

        // The order-status request is sent only when Constants.USER_ID holds a non-empty value.
        if (!TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
            mPresenter.requestDDStatus(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        }

        mAdapter = new TeamListAdapter(mContext);
        rlvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rlvContent.setAdapter(mAdapter);

        nAdapter = new NewsListAdapter(mContext);
        rlvNews.setLayoutManager(new LinearLayoutManager(mContext));
        rlvNews.setAdapter(nAdapter);


        // Without a stored user ID, both order panels stay hidden because no status request was
        // sent; otherwise onOrderStatusSuccess sets their visibility.
        if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
            llypfm.setVisibility(View.GONE);
            llypfm1.setVisibility(View.GONE);
        }
        onResume();
    }


    @Override
    public void setListener() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Sign "0" opens ClassDetailActivity and passes the team's name, price and ID
                // through ValtelixUtils storage rather than the intent; any other sign opens
                // ClassListActivity with the whole Team as an extra.
                if (list.get(position).getSign().equals("0")) {
                    Intent intent = new Intent(mContext, ClassDetailActivity.class);

                    ValtelixUtils.putEncryptDataByMsg(mContext, Constants.ARTICLE_NAME, list.get(position).getName());
                    ValtelixUtils.putEncryptDataByMsg(mContext, Constants.ARTICLE_PRICE, list.get(position).getprice());
                    ValtelixUtils.putEncryptDataByMsg(mContext, Constants.ARTICLE_ID, list.get(position).getID());
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(mContext, ClassListActivity.class);
                    // The cast requires the Team object to implement Parcelable, or it throws
                    // ClassCastException.
                    intent.putExtra(CLASSLIST_INFO, (Parcelable) list.get(position));
                    startActivityForResult(intent, 100);
                }


            }
        });

        tvDDStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GrOrderDetailActivity finds the order ID under Constants.GRORDER_ID, which is
                // stored just before the activity starts.
                Intent intent = new Intent(mContext, GrOrderDetailActivity.class);

                ValtelixUtils.putEncryptDataByMsg(mContext, Constants.GRORDER_ID, OrderID);
                startActivityForResult(intent, 100);

            }
        });

        nAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


                // The detail address is the fixed news-detail URL with the clicked item's ID
                // appended; Newslist shares positions with nAdapter, so the position picks the
                // matching item.
                Intent url = new Intent(mContext, ComWebActivity.class);
                url.putExtra("ComWebActivity_LOAD_URL",
                        "https://www.news-portal.example//FrontPage/NewsDetail.aspx?ID=".concat(Newslist.get(position).getID()));
                url.putExtra("ComWebActivity_LOAD_TITLE", getString(R.string.main_information_view));
                startActivity(url);

            }
        });


    }


    @Override
    public boolean isShowHeader() {
        return false;
    }


    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_main;
    }


    //类列表数据
    @Override
    public void onGetClassListSuccess(List<Team> teams) {
        // A null or empty reply keeps the rows shown before; only a non-empty reply replaces them.
        if (teams != null && teams.size() > 0) {
            list.clear();
            list.addAll(teams);
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }


    //类列表数据
    @Override
    public void onGetClassListFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }


    //图片列表数据
    @Override
    public void onGetPicListSuccess(List<Item> items) {


        // img_content is the frame that receives the image banner; each call adds one more
        // RollHeaderView child to it.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.img_content);
        // Null or empty items leave Images as it was, so the banner is then rebuilt from the
        // previous images.
        if (items != null && items.size() > 0) {
            Images.clear();
            Images.addAll(items);
        }


        // Icon URLs are joined with commas and split back into an array. For example, icons a.png
        // and b.png give "a.png,b.png," and then [a.png, b.png], because split drops trailing
        // empty strings. With no images, the array holds one empty string.
        StringBuilder sb = new StringBuilder();
        for (Item item : Images) {
            sb.append(item.getIcon()).append(",");
        }

        imgUrls = sb.toString().split(",");
        List<String> imgUrls2 = Arrays.asList(imgUrls);

        RollHeaderView rollHeaderView = new RollHeaderView(this);
        rollHeaderView.setImgUrlData(imgUrls2);

//imageview点击事件
        rollHeaderView.setOnHeaderViewClickListener(new RollHeaderView.HeaderViewClickListener() {
            @Override
            public void HeaderViewClick(int position) {
//处理点击事件
                Toast.makeText(MainActivity.this, "点击" + " : " + position, Toast.LENGTH_SHORT).show();
            }
        });

        frameLayout.addView(rollHeaderView);

        // The loading dialog is dismissed whether the image request succeeds or fails.
        loadingDialog.dismiss();
    }


    //图片列表数据
    @Override
    public void onGetPicListFailed(String msg) {
        KLog.e(msg);
        loadingDialog.dismiss();
    }

    //优惠券列表数据
    @Override
    public void onGetCouponListSuccess(List<Item> couponItems) {
        // Follows the same steps as onGetPicListSuccess, but fills the img_Coupon frame from
        // Coupons and stores the URLs in imgUrls1; a banner click opens CouponListActivity
        // whatever the position.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.img_Coupon);
        if (couponItems != null && couponItems.size() > 0) {
            Coupons.clear();
            Coupons.addAll(couponItems);
        }


        StringBuilder sb = new StringBuilder();
        for (Item item : Coupons) {
            sb.append(item.getIcon()).append(",");
        }

        imgUrls1 = sb.toString().split(",");
        List<String> imgUrls2 = Arrays.asList(imgUrls1);

        RollHeaderView rollHeaderView = new RollHeaderView(this);
        rollHeaderView.setImgUrlData(imgUrls2);

//imageview点击事件
        rollHeaderView.setOnHeaderViewClickListener(new RollHeaderView.HeaderViewClickListener() {
            @Override
            public void HeaderViewClick(int position) {
//处理点击事件
                Intent intent = new Intent(mContext, CouponListActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        frameLayout.addView(rollHeaderView);
        loadingDialog.dismiss();
    }


    //优惠券表数据
    @Override
    public void onGetCouponListFailed(String msg) {
        KLog.e(msg);
        loadingDialog.dismiss();
    }


    //新闻列表数据
    @Override
    public void onGetNewsListSuccess(List<Team> teams) {
        // Only a non-empty reply replaces Newslist, so the URLs built on click still match the
        // rows shown.
        if (teams != null && teams.size() > 0) {
            Newslist.clear();
            Newslist.addAll(teams);
            nAdapter.setDataList(Newslist);
            nAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetNewsListFailed(String msg) {
        ToastUtils.showShort("暂无信息！");
    }

    //订单状态列表数据
    @Override
    public void onOrderStatusSuccess(GrOderDetail grOderDetail) {
        // A null reply changes nothing. ID "0" hides both order panels; any other ID shows them
        // and is kept in OrderID for the status click.
        if (grOderDetail != null) {
            if (grOderDetail.getID().equals("0")) {
                llypfm.setVisibility(View.GONE);
                llypfm1.setVisibility(View.GONE);
            } else {
                llypfm.setVisibility(View.VISIBLE);
                llypfm1.setVisibility(View.VISIBLE);
                OrderID = grOderDetail.getID();
                // Status codes 15, 20, 30, 40, 70 and 60 each set a fixed label; any other code
                // leaves the label as it was.
                if (grOderDetail.getStatus().equals("15")) {
                    tvDDStatus.setText("下单成功");

                } else if (grOderDetail.getStatus().equals("20")) {
                    tvDDStatus.setText("保镖分配中");
                } else if (grOderDetail.getStatus().equals("30")) {
                    tvDDStatus.setText("待付款");
                } else if (grOderDetail.getStatus().equals("40")) {
                    tvDDStatus.setText("等待服务中");
                } else if (grOderDetail.getStatus().equals("70")) {
                    tvDDStatus.setText("订单服务中");
                } else if (grOderDetail.getStatus().equals("60")) {
                    tvDDStatus.setText("待确认订单");
                }
            }
        }
    }

    //订单状态数据
    @Override
    public void onOrderStatusFailed(String msg) {
    }


//权限


    //获取权限（如果没有开启权限，会弹出对话框，询问是否开启权限）
    private void getPermissions() {
        //获取地理位置管理器
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断GPS定位是否开启
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Runtime checks apply only from API 23. On older versions, with GPS on, the method
            // ends without requesting anything or creating directories.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isAllGranted = true;
                // isAllGranted ends true only if every entry is granted; for example, storage
                // granted and camera denied gives false.
                for (int i = 0; i < requestPermission.length; i++) {
                    isAllGranted = isAllGranted
                            && ContextCompat.checkSelfPermission(this, requestPermission[i]) == PackageManager.PERMISSION_GRANTED;
                }

                if (isAllGranted) {
                    FileUtil.initDir(Constants.PATH_RECOGNIZED);
                    FileUtil.initDir(Constants.PATH_VIDEO);
                } else {
                    //如果有任何一个权限被拒绝，都会重新申请全部权限
                    ActivityCompat.requestPermissions(this, requestPermission, Constants.GET_PERMISSION_REQUEST);
                }
                return;
            }
        } else
            ToastUtils.showShort("定位服务未打开，请到设置里打开定位服务");
    }

    //申请权限回调
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // An empty permissions array leaves this false, so such a result never creates the
        // directories.
        boolean isAllGranted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            isAllGranted = isAllGranted && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }

        // A denial calls getPermissions again, which re-requests while any permission is still
        // missing, unless no refused permission may be asked again (the system would answer each
        // request at once, as it does an empty result).
        boolean canAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            canAskAgain = canAskAgain || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
        }
        if (!isAllGranted && canAskAgain) {
            //如果有任何一个权限被拒绝，则继续申请权限
            getPermissions();
        } else if (!isAllGranted) {
            ToastUtils.showShort(getString(R.string.common_please_go_setting_open_permission));
        } else {
            // Everything was granted, so the same two directories are created as when
            // getPermissions finds the permissions already held.
            FileUtil.initDir(Constants.PATH_RECOGNIZED);
            FileUtil.initDir(Constants.PATH_VIDEO);
        }
    }


    /**
     * 两次回退时间在{@link #INTERVAL_TIME} 内则退出应用
     */
    @Override
    public void onBackPressed() {
        // For example, a first press at 10000 ms gives 10000 - 0 > 2000, so the hint shows and
        // 10000 is stored. A press at 11500 is 1500 ms later and exits. A press at 12600 instead
        // would show the hint again and restart the window.
        long mCurrentPressTime = System.currentTimeMillis();
        //判断俩次点击的时间间隔
        if (mCurrentPressTime - mFirstPressedBackKeyTime > INTERVAL_TIME) {
            Toast.makeText(this, R.string.common_again_press_to_exit, Toast.LENGTH_SHORT).show();
            mFirstPressedBackKeyTime = mCurrentPressTime;
        } else {
            AppManager.getAppManager().AppExit();
        }
    }

    /**
     * Update-check callback: it installs an already downloaded package when the SDK reports an
     * install path. Otherwise it shows an update dialog when update info exists, or else logs that
     * there is no update.
     */
    private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {
        private String byteToMb(long byteValue) {
            // Converts bytes to megabytes with two decimals; for example, 3145728 bytes gives
            // 3.00MB.
            return String.format("%.2fMB", (float)byteValue / (1024 * 1024));
        }

        @Override
        public void onCheckUpdateCallback(final AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
            if ((null!=infoForInstall) && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
                txtLog.setText(txtLog.getText()
                        + "\n install info: " + infoForInstall.getAppSName()
                        + ", \nverion=" + infoForInstall.getAppVersionName()
                        + ", \nchange log="+infoForInstall.getAppChangeLog());
                txtLog.setText(txtLog.getText()
                        + "\n we can install the apk file in: "
                        + infoForInstall.getInstallPath());
                BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), infoForInstall.getInstallPath());
            } else if (null != info) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        MainActivity.this);

                // Uses getAppPathSize when it is above zero, otherwise getAppSize.
                long showSize = 0;
                if (info.getAppPathSize() > 0) {
                    showSize = info.getAppPathSize();
                } else {
                    showSize = info.getAppSize();
                }
                // The title shows the version code and size, and the change log is rendered as
                // HTML. The dialog cannot be cancelled when getForceUpdate() returns 1. The key
                // listener consumes the back key in every case, so back never closes the dialog.
                builder.setTitle(info.getAppVersionCode() + ", " + byteToMb(showSize))
                        .setMessage(Html.fromHtml(info.getAppChangeLog()))
                        .setPositiveButton("更新", null)
                        .setCancelable(info.getForceUpdate() != 1)
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog,
                                                 int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                }
                                return false;
                            }
                        });

                // The positive button gets its listener after show() rather than through the
                // builder, so a click starts the download without the dialog dismissing itself.
                final AlertDialog dialog = builder.show();
                // 点击更新
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                BDAutoUpdateSDK.cpUpdateDownloadByAs(MainActivity.this);
                            }
                        });
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BDAutoUpdateSDK.cpUpdateDownload(MainActivity.this, info,
                                        new UpdateDownloadCallback());
                            }
                        });

            } else {
                txtLog.setText(txtLog.getText() + "\n no update.");
            }

            // Here dialog is the activity's ProgressDialog field, because the AlertDialog local
            // only exists inside the branch above; it is dismissed whichever branch ran.
            dialog.dismiss();
        }
    }

    /**
     * Download callback that appends each stage to txtLog and, once the download finishes,
     * installs the APK from the reported path.
     */
    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {
        @Override
        public void onDownloadComplete(String apkPath) {
           txtLog.setText(txtLog.getText()
                    + "\n onDownloadComplete: " + apkPath);
            
            BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), apkPath);
        }

        @Override
        public void onStart() {
            txtLog.setText(txtLog.getText() + "\n Download onStart");
        }

        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
            // Only the percentage is logged; the received length and file size are not used.
            txtLog.setText(txtLog.getText()
                    + "\n Download onPercent: " + percent + "%");
        }

        @Override
        public void onFail(Throwable error, String content) {
            txtLog.setText(txtLog.getText()
                    + "\n Download onFail: " + content);
        }

        @Override
        public void onStop() {
            txtLog.setText(txtLog.getText() + "\n Download onStop");
        }
    }


}
