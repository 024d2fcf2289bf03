/*
 * Shows the 保安 usage agreement and keeps the agree button disabled until a ten-second countdown
 * ends. initData attaches the presenter and requests agreement "1". initView disables the button,
 * and a successful load fills the text and starts the timer that enables it. Agreeing sends
 * zlwsStatus "60", caches it and opens the result screen. Cancelling returns to DefaultActivity.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IBaRegistAgreeConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.BaRegistAgreePresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 保安使用协议
 **/
public class BaRegisterAgreeActivity extends ABaseActivity implements IBaRegistAgreeConstact.IBaRegistAgreeView {

  private IBaRegistAgreeConstact.IBaRegistAgreePresenter mPresenter;
  /**
   * Created only by a successful agreement load, and cancelled in onDestroy.
   */
  private CountDownTimer timer;

  @BindView(R.id.tvSubmit)
  TextView tvSubmit;
  @BindView(R.id.tvCanel)
  TextView tvCanel;

  @BindView(R.id.tvRemark)
  TextView tvRemark;

  @Override
  public int setLayoutResouceId() {
    return R.layout.activity_registagree_collect;
  }

  @Override
  public void setListener() {
    tvCanel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(mContext, DefaultActivity.class));
        finish();
      }
    });

    tvSubmit.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Status "60" is the code BaRegisterActivity treats as under review. This is why a later
        // visit to that screen shows the waiting dialog.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        map.put("zlwsStatus", "60");
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.UpdateRegistAgreeInfo(map);
      }
    });
  }

  private void initView() {
    ButterKnife.bind(this);
    loadingDialog = new LoadingDialog(this);
    // The button stays disabled with the grey background until the countdown's onFinish enables it
    // and swaps the drawable.
    tvSubmit.setEnabled(false);
    tvSubmit.setBackgroundResource(R.drawable.shape_theme_cc_left_corner);
  }

  @Override
  public void initData() {
    mHeader.setTitleText("保安使用协议");
    mHeader.setBackText(getString(R.string.back));
    if (null == mPresenter) {
      mPresenter = new BaRegistAgreePresenter();
    }
    mPresenter.attachView(this);
    mPresenter.requestGetRegistAgree("1");
    initView();
  }

  @Override
  public void onGetRegistAgreeSuccess(Item item) {
    if (item != null) {
      tvRemark.setText(Html.fromHtml(item.getIntroduce()));
    }
    // Starts once the request succeeds, even when item is null. It runs 10 s with 1 s ticks.
    // Integer division makes the label count down from about 10 to 1. onDestroy cancels it.
    timer = new CountDownTimer(10000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        tvSubmit.setText("请认真阅读，倒计时" + millisUntilFinished / 1000 + "秒");
      }

      @Override
      public void onFinish() {
        tvSubmit.setEnabled(true);
        tvSubmit.setBackgroundResource(R.drawable.shape_theme_color_4_corner);
        tvSubmit.setText("同意");
        cancel();
      }
    }.start();
  }

  @Override
  public void onGetRegistAgreeFailed(String msg) {
    // Shows a fixed message and ignores msg. No timer starts on this path, so the agree button
    // stays disabled and the user can only cancel.
    ToastUtils.showShort("暂无信息！");
  }

  @Override
  public void onUpdateRegistAgreeSuccess(Protecter protecter) {
    // The toast appears for any success, but the status is cached and the screen moves on only
    // when a profile comes back.
    loadingDialog.dismiss();
    ToastUtils.showShort("上传信息成功");
    if (protecter != null) {
      Intent intent = new Intent(mContext, BaRegisterResultActivity.class);
      ValtelixUtils.putEncryptDataByMsg(this, Constants.USER_ZlwsStatus, "60");
      startActivityForResult(intent, 100);
      finish();
    }
  }

  @Override
  public void onUpdateRegistAgreeFailed(String msg) {
    loadingDialog.dismiss();
    ToastUtils.showShort(msg);
  }

  @Override
  public boolean isShowFooter() {
    return false;
  }

  @Override
  public void initPresenter() {
  }

  @Override
  protected void onDestroy() {
    // The null check covers leaving before any agreement load has succeeded, since the timer is
    // assigned only there.
    if (timer != null) {
      timer.cancel();
    }
    super.onDestroy();
  }
}
