/*
 * Runs the entry screen for registering as a 保安. It shows a picture carousel and HTML text, and on
 * submit it routes the user to the registration step that their stored status calls for. initData
 * attaches the presenter, asks for picture list "4", and then has initView check the cached
 * identity and status codes for a blocking dialog. The submit button requests the customer detail.
 * onGetCustomerDetailSuccess branches on status, zlwsStatus and cIdentity, and it either opens the
 * next screen or calls UpdatCId. onUpdateCIdSuccess then routes by the ZlStatus field saved in
 * that earlier callback, so the two callbacks must run in that order.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.KLog;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.IBaRegistConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkDialog;
import com.ralsavio.presenter.BaRegistPresenter;
import com.ralsavio.ui.recyclerview.RollHeaderView;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 注册保安
 **/
public class BaRegisterActivity extends ABaseActivity implements IBaRegistConstact.IBaRegistView {

  /**
   * Holds the last non-empty picture list. A null or empty response keeps the previous items
   * instead of clearing them.
   */
  private List<Item> Images;
  /**
   * Written in onGetCustomerDetailSuccess and read in onUpdateCIdSuccess. UpdatCId is called only
   * after it has been set, so the second callback sees the status from the same response.
   */
  private String ZlStatus;
  private IBaRegistConstact.IBaRegistPresenter mPresenter;

  @BindView(R.id.tvContent)
  TextView tvContent;
  @BindView(R.id.tvSubmit)
  TextView tvSubmit;
  /**
   * Static, so it is shared by every instance and is replaced each time a picture list arrives.
   */
  public static String[] imgUrls;

  @Override
  public int setLayoutResouceId() {
    return R.layout.activity_regist_collect;
  }

  @Override
  public void setListener() {
    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Sends the stored user id. The answer arrives in onGetCustomerDetailSuccess or
        // onGetCustomerDetailFailed, and both of them dismiss the loading dialog.
        mPresenter.requestCustmerDetail(ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
      }
    });
  }

  private void initView() {
    ButterKnife.bind(this);
    loadingDialog = new LoadingDialog(this);

    // Local strings read from encrypted storage. This local ZlStatus shadows the field and leaves
    // it unchanged.
    String IdStatus = ValtelixUtils.getEncryptDataByMsg(Constants.USER_TCIdentity);
    String ZlStatus = ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus);
    // Only identity "30" with status "60" or "90" blocks this screen: OK opens DefaultActivity and
    // finishes. Any other combination leaves the screen usable.
    if (IdStatus.equals("30") && ZlStatus.equals("60")) {
      okDialog.setMsgText("应聘保姆审核中，请耐心等待");
      okDialog.setTitleBarVisible(false);
      okDialog.setOkListener(new MessageOkDialog.IOkListener() {
        @Override
        public void onClickOk() {
          Intent intent = new Intent(mContext, DefaultActivity.class);
          startActivityForResult(intent, 100);
          finish();
        }
      });
      okDialog.setCancelText(getString(R.string.common_sure));
      okDialog.show();
    } else if (IdStatus.equals("30") && ZlStatus.equals("90")) {
      okDialog.setMsgText("您已是签约保姆，无法应聘保镖");
      okDialog.setTitleBarVisible(false);
      okDialog.setOkListener(new MessageOkDialog.IOkListener() {
        @Override
        public void onClickOk() {
          Intent intent = new Intent(mContext, DefaultActivity.class);
          startActivityForResult(intent, 100);
          finish();
        }
      });
      okDialog.setCancelText(getString(R.string.common_sure));
      okDialog.show();
    }
  }

  /**
   * Sends the stored userId with cId "20" and shows the loading dialog. The presenter reports back
   * through onUpdateCIdSuccess or onUpdateCIdFailed.
   */
  public void UpdatCId() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
    map.put("cId", "20");
    loadingDialog.show(getString(R.string.login_logining));
    mPresenter.UpdateCId(map);
  }

  @Override
  public void initData() {
    mHeader.setTitleText("注册保安");
    mHeader.setBackText(getString(R.string.back));
    // The presenter is created only once, but it is attached on every initData call. The picture
    // request is issued before initView binds the views and creates the loading dialog.
    if (null == mPresenter) {
      mPresenter = new BaRegistPresenter();
    }
    mPresenter.attachView(this);
    Images = new ArrayList<>();
    mPresenter.requestPicList("4");
    initView();
  }

  @Override
  public void onGetCustomerDetailSuccess(Protecter protecter) {
    // With a null profile, nothing is routed. The current field value is still written back to
    // storage and the loading dialog is dismissed.
    if (protecter != null) {
      ZlStatus = protecter.getZlwsStatus();
      // A frozen account gets only this dialog; the zlwsStatus checks below are skipped.
      if (protecter.getStatus().equals("30")) {
        okDialog.setMsgText("你的账号已被冻结，请申请解冻");
        okDialog.setTitleBarVisible(false);
        okDialog.setOkListener(new MessageOkDialog.IOkListener() {
          @Override
          public void onClickOk() {
            Intent intent = new Intent(mContext, DefaultActivity.class);
            startActivityForResult(intent, 100);
            finish();
          }
        });
        okDialog.setCancelText(getString(R.string.common_sure));
        okDialog.show();
      } else if (protecter.getZlwsStatus().equals("20")) {
        if (protecter.getCIdentity().equals("10")) {
          UpdatCId();
        } else if (protecter.getCIdentity().equals("20")) {
          Intent intent1 = new Intent(mContext, BaRegisterIDActivity.class);
          startActivityForResult(intent1, 100);
          finish();
        } else {
          UpdatCId();
        }
      } else if (protecter.getZlwsStatus().equals("10")) {//保镖上传身份证和手机号
        UpdatCId();
      } else if (protecter.getZlwsStatus().equals("30")) {//保镖填写基本信息
        // Statuses "30", "40" and "50" share one shape: identity "30" gets a blocking dialog.
        // Otherwise they open the info screen, the Zj screen or the agreement screen, in that
        // order.
        if (protecter.getCIdentity().equals("30")) {
          okDialog.setMsgText("您正在申请保姆，无法再申请保安");
          okDialog.setTitleBarVisible(false);
          okDialog.setOkListener(new MessageOkDialog.IOkListener() {
            @Override
            public void onClickOk() {
              Intent intent = new Intent(mContext, DefaultActivity.class);
              startActivityForResult(intent, 100);
              finish();
            }
          });
          okDialog.setCancelText(getString(R.string.common_sure));
          okDialog.show();
        } else {
          Intent intent = new Intent(mContext, BaRegisterInfoActivity.class);
          startActivityForResult(intent, 100);
          finish();
        }
      } else if (protecter.getZlwsStatus().equals("40")) {
        if (protecter.getCIdentity().equals("30")) {
          okDialog.setMsgText("您正在申请保姆，无法再申请保安");
          okDialog.setTitleBarVisible(false);
          okDialog.setOkListener(new MessageOkDialog.IOkListener() {
            @Override
            public void onClickOk() {
              Intent intent = new Intent(mContext, DefaultActivity.class);
              startActivityForResult(intent, 100);
              finish();
            }
          });
          okDialog.setCancelText(getString(R.string.common_sure));
          okDialog.show();
        } else {
          Intent intent = new Intent(mContext, BaRegisterZjActivity.class);
          startActivityForResult(intent, 100);
          finish();
        }
      } else if (protecter.getZlwsStatus().equals("50")) {
        if (protecter.getCIdentity().equals("30")) {
          okDialog.setMsgText("您正在申请保姆，无法再申请保安");
          okDialog.setTitleBarVisible(false);
          okDialog.setOkListener(new MessageOkDialog.IOkListener() {
            @Override
            public void onClickOk() {
              Intent intent = new Intent(mContext, DefaultActivity.class);
              startActivityForResult(intent, 100);
              finish();
            }
          });
          okDialog.setCancelText(getString(R.string.common_sure));
          okDialog.show();
        } else {
          Intent intent = new Intent(mContext, BaRegisterAgreeActivity.class);
          startActivityForResult(intent, 100);
          finish();
        }
      } else if (protecter.getZlwsStatus().equals("60")) {//保镖审核中
        okDialog.setMsgText("审核中，请耐心等待");
        okDialog.setTitleBarVisible(false);
        okDialog.setOkListener(new MessageOkDialog.IOkListener() {
          @Override
          public void onClickOk() {
            Intent intent = new Intent(mContext, BaRegisterResultActivity.class);
            startActivityForResult(intent, 100);
            finish();
          }
        });
        okDialog.setCancelText(getString(R.string.common_sure));
        okDialog.show();
      } else if (protecter.getZlwsStatus().equals("90")) { //保镖接单
        Intent intent = new Intent(mContext, ReceivingOrderActivity.class);
        startActivityForResult(intent, 100);
        finish();
      } else if (protecter.getZlwsStatus().equals("100")) {//保镖审核未通过
        okDialog.setMsgText("审核未通过，请查看原因");
        okDialog.setTitleBarVisible(false);
        okDialog.setOkListener(new MessageOkDialog.IOkListener() {
          @Override
          public void onClickOk() {
            Intent intent = new Intent(mContext, BaRegisterResultActivity.class);
            startActivityForResult(intent, 100);
            finish();
          }
        });
        okDialog.setCancelText(getString(R.string.common_sure));
        // A zlwsStatus matching none of these branches shows nothing and leaves the user on this
        // screen.
        okDialog.show();
      }
    }
    // Caching the status lets initView's check on a later visit see the latest value.
    ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_ZlwsStatus, ZlStatus);
    loadingDialog.dismiss();
  }

  @Override
  public void onGetCustomerDetailFailed(String msg) {
    KLog.e(msg);
    loadingDialog.dismiss();
  }

  @Override
  public void onUpdateCIdSuccess(Protecter protecter) {
    loadingDialog.dismiss();
    if (protecter != null) {
      // Example: a profile with zlwsStatus "20" and identity "10" stored ZlStatus "20", so this
      // branch opens the ID step and caches identity "20". Any other stored status only finishes
      // the screen.
      if (ZlStatus.equals("20")) {
        Intent intent1 = new Intent(mContext, BaRegisterIDActivity.class);
        ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_TCIdentity, "20");
        startActivityForResult(intent1, 100);
      } else if (ZlStatus.equals("10")) { //保镖上传身份证和手机号
        Intent intent = new Intent(mContext, BaRegisterTelActivity.class);
        ValtelixUtils.putEncryptDataByMsg(mContext, Constants.USER_TCIdentity, "20");
        startActivityForResult(intent, 100);
      }
      // Runs for every non-null response, even when no branch above started a new screen.
      finish();
    }
  }

  @Override
  public void onUpdateCIdFailed(String msg) {
    loadingDialog.dismiss();
    ToastUtils.showShort(msg);
  }

  @Override
  public void onGetPicListSuccess(List<Item> items, String content) {
    //设置轮播
    FrameLayout fl = findViewById(R.id.img_content);
    // Only a non-empty result replaces the list, so the carousel below is built from the previous
    // items when the server sends none.
    if (items != null && items.size() > 0) {
      Images.clear();
      Images.addAll(items);
    }

    // Joins the icons with a trailing comma and then splits. For example, "a,b," splits to
    // ["a","b"], because split drops trailing empty strings. With no items at all, the split
    // yields a single empty string.
    StringBuilder icons = new StringBuilder();
    for (Item image : Images) {
      icons.append(image.getIcon()).append(",");
    }
    imgUrls = icons.toString().split(",");
    List<String> ImageList = Arrays.asList(imgUrls);
    // Each successful callback adds a new carousel to the frame on top of any added earlier.
    RollHeaderView rollHeaderView = new RollHeaderView(this);
    rollHeaderView.setImgUrlData(ImageList);
    rollHeaderView.setOnHeaderViewClickListener(new RollHeaderView.HeaderViewClickListener() {
      @Override
      public void HeaderViewClick(int position) {
        Toast.makeText(BaRegisterActivity.this, "点击 : " + position, Toast.LENGTH_SHORT).show();
      }
    });
    fl.addView(rollHeaderView);
    // The content is rendered as HTML, so its markup appears as formatted text rather than as raw
    // tags.
    tvContent.setText(Html.fromHtml(content));
    loadingDialog.dismiss();
  }

  @Override
  public void onGetPicListFailed(String msg) {
    KLog.e(msg);
    loadingDialog.dismiss();
  }

  @Override
  public boolean isShowFooter() {
    return false;
  }

  @Override
  public void initPresenter() {
  }

}
