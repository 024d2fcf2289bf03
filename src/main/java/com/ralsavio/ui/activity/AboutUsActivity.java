/*
 * Shows the about-us screen. initData sets the header, attaches an AboutUsPresenter to this view
 * and asks it for the data. The presenter answers through onGetAboutUsSuccess, which fills the
 * text views, or onGetAboutUsFailed, which shows toasts.
 */
package com.ralsavio.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Item;
import com.ralsavio.constracts.IAboutUsConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.AboutUsPresenter;
import com.alvetor.cacbodyguardapp.R;

public class AboutUsActivity extends ABaseActivity implements IAboutUsConstact.IAboutUsView {
    @BindView(R.id.tvWebUrl)
    TextView tvWebUrl;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTel)
    TextView tvTel;
    /**
     * Created in initData only when still null, so an existing presenter is reused.
     */
    IAboutUsConstact.IAboutUsPresenter mPresenter;

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_aboutus_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("关于我们");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new AboutUsPresenter();
        }
        mPresenter.attachView(this);
        mPresenter.requestGetAboutUs();
        // The success callback writes to the bound TextViews, so it must not arrive before
        // ButterKnife.bind has run here.
        initView();
    }


    @Override
    public void initPresenter() {

    }


    @Override
    public void setListener() {

    }


    @Override
    public void onGetAboutUsSuccess(Item item) {
        // Only the web URL, address and email views are filled; a null item leaves them as they
        // are.
        if (item != null) {
            tvWebUrl.setText(item.getWebUrl());
            tvAddress.setText(item.getAddress());
            tvEmail.setText(item.getEmail());
        }
    }

    @Override
    public void onGetAboutUsFailed(String message) {
        // Two toasts are shown in turn: the presenter's message, then a fixed no-information
        // notice.
        ToastUtils.showShort(message);
        ToastUtils.showShort("暂无信息！");
    }

}
