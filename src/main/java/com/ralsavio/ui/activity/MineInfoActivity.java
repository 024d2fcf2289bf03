/*
 * Builds the "我的" profile hub: it shows the stored user name and code, sends the user to login or
 * profile upload when either is missing, and opens the related screens from each tapped row.
 * initData sets up the header, attaches the presenter and marks the footer tab, then calls
 * initView, which binds the views and reads stored values through
 * ValtelixUtils.getEncryptDataByMsg. setListener wires one click handler per row. All but the
 * phone row open their screen with startActivityForResult and the same request code 100. The phone
 * row hands its own displayed text to the dialer.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IMineInfoConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.MineInfoPresenter;
import com.alvetor.cacbodyguardapp.R;

/**
 * Implements IMineInfoView so MineInfoPresenter can be attached to it in initData.
 */
public class MineInfoActivity extends ABaseActivity implements IMineInfoConstact.IMineInfoView {
    @BindView(R.id.tvFeedBack)
    TextView tvFeedBack;
    @BindView(R.id.tvMyComment)
    TextView tvMyComment;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMyCoupon)
    TextView tvMyCoupon;
    @BindView(R.id.tvUserCd)
    TextView tvUserCd;
    /**
     * A LinearLayout despite the tv prefix; initView hides this whole block for some users.
     */
    @BindView(R.id.tvSalary)
    LinearLayout tvSalary;
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R.id.tvMySalary)
    TextView tvMySalary;
    @BindView(R.id.tvGrOrder)
    TextView tvGrOrder;
    @BindView(R.id.tvDDOrder)
    TextView tvDDOrder;
    @BindView(R.id.tvMoreSet)
    LinearLayout tvMoreSet;

    /**
     * Created lazily in initData only when still null, so a repeat initData call reuses the same
     * presenter and just attaches it again.
     */
    private IMineInfoConstact.IMineInfoPresenter mPresenter;


    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_mineinfo_collect;
    }

    /**
     * Runs at the end of initData. The labels are set before the redirect checks, so they are
     * written even when the screen is about to close.
     */
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        tvName.setText("姓名：" + ValtelixUtils.getEncryptDataByMsg(Constants.USER_NAME));
        tvUserCd.setText("编号：" + ValtelixUtils.getEncryptDataByMsg(Constants.USER_CD));
        // A missing user id sends the user to LoginActivity. A present id with an empty name sends
        // them to UploadCustomerInfoActivity instead. In both cases finish() takes this screen off
        // the back stack, so Back does not return to it.
        if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (TextUtils.isEmpty(ValtelixUtils.getEncryptDataByMsg(Constants.USER_NAME))) {
            startActivity(new Intent(this, UploadCustomerInfoActivity.class));
            finish();
        }
        // Hides the salary block when the stored identity is "10" or the stored status is anything
        // but "90". For example, identity "20" with status "90" keeps it visible, while identity
        // "20" with status "50" hides it.
        if (ValtelixUtils.getEncryptDataByMsg(Constants.USER_TCIdentity).equals("10") || !ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus).equals("90")) {
            tvSalary.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mHeader.setTitleText("我的");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null)
            mPresenter = new MineInfoPresenter();
        mPresenter.attachView(this);
        // Disables the footer's tvMine button so tapping it on this screen does nothing, and swaps
        // its icon to R.mipmap.abb.
        View footBar = findViewById(R.id.footer);
        LinearLayout imgMineBt = (LinearLayout) footBar.findViewById(R.id.tvMine);
        ImageView imgMine = (ImageView) footBar.findViewById(R.id.tvMineImg);
        imgMineBt.setEnabled(false);
        imgMine.setImageResource(R.mipmap.abb);
        initView();
    }


    @Override
    public void setListener() {
        // Every row below uses request code 100, so a result handler cannot tell from the code
        // which screen returned.
        tvMoreSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MoreSetActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        tvGrOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GrOrderActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        tvDDOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YyOrderListActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        tvMySalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineSalaryActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        tvMyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineCommentActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        tvMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineCouponActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        tvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeedBackActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the row's current text when tapped. ACTION_DIAL only
                // opens the dialer with the number filled in and places no call.
                String phoneNum = tvCallPhone.getText().toString();
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNum));
                startActivity(intent);
            }
        });
    }

}
