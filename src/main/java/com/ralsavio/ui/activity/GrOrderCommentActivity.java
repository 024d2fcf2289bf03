/*
 * Lets the user rate one order from one to five stars, add a remark and submit the rating.
 * initData attaches the presenter and requests the Protecter details by the two encrypted ids, and
 * onGetBaDetailSuccess fills in the name, a message and a photo. Star clicks set the shared Score
 * field and the label text. SubmitComment sends Score with the remark and ids, but only once a
 * star has been chosen. The loading dialog shown on submit is dismissed by whichever submit
 * callback fires.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.ABaseActivity;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constants.Constants;
import com.ralsavio.constracts.ISubmitOrderCommentConstact;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.presenter.SubmitOrderCommentPresenter;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;
import java.util.Map;

public class GrOrderCommentActivity extends ABaseActivity implements ISubmitOrderCommentConstact.ISubmitOrderCommentView {

    ISubmitOrderCommentConstact.ISubmitOrderCommentPresenter mPresenter;

    @BindView(R.id.tvBaImages)
    ImageView tvBaImages;

    @BindView(R.id.tvBaName)
    TextView tvBaName;

    @BindView(R.id.tvBaCD)
    TextView tvBaCD;

    @BindView(R.id.tvXing01)
    ImageView tvXing01;
    @BindView(R.id.tvXing02)
    ImageView tvXing02;
    @BindView(R.id.tvXing03)
    ImageView tvXing03;
    @BindView(R.id.tvXing04)
    ImageView tvXing04;
    @BindView(R.id.tvXing05)
    ImageView tvXing05;

    @BindView(R.id.tvComment)
    TextView tvComment;

    @BindView(R.id.tvCommentRemark)
    EditText tvCommentRemark;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Holds the current rating as a string. "0" means no star has been picked yet and blocks
     * submission, and the star handlers set it to "1" through "5".
     */
    String Score = "0";

    /**
     * Binds the views and creates the loading dialog that SubmitComment shows and both submit
     * callbacks dismiss.
     */
    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

    }


    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_ordercomment_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("订单评价");
        mHeader.setBackText(getString(R.string.back));
        if (mPresenter == null) {
            mPresenter = new SubmitOrderCommentPresenter();
        }
        mPresenter.attachView(this);

        // Both ids come from Constants through ValtelixUtils.getEncryptDataByMsg. The same pair is
        // sent again as grddId and bbId on submit.
        mPresenter.GetBaDetail(ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID),
                    ValtelixUtils.getEncryptDataByMsg(Constants.GRBAORDER_ID));

        initView();
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * While Score is still "0", shows a toast and returns without sending anything. Otherwise
     * builds the request map with the keys score, bbId, userId, remark and grddId. The ids go
     * through getEncryptDataByMsg, and remark is the EditText content as typed, which may be
     * empty. For example, after the third star is tapped the map holds score "3".
     */
    public void SubmitComment() {

        if(Score.equals("0")){
            ToastUtils.showShort("请进行评分再提交");
            return;
        }

        final Map<String, String> teamTrainParams = new HashMap<>();
        teamTrainParams.put("score", Score);
        teamTrainParams.put("bbId", ValtelixUtils.getEncryptDataByMsg(Constants.GRBAORDER_ID));
        teamTrainParams.put("userId", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        teamTrainParams.put("remark",tvCommentRemark.getText().toString());
        teamTrainParams.put("grddId",ValtelixUtils.getEncryptDataByMsg(Constants.GRORDER_ID));
        // The dialog stays up until onSubmitCommentFailed or onSubmitCommentSuccess dismisses it.
        loadingDialog.show(getString(R.string.login_logining));
        mPresenter.SubmitComment(teamTrainParams);
    }

    @Override
    public void setListener() {

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitComment();
            }
        });
        // Each star handler shows stars 1 to n with the selected image and the rest with normal01,
        // sets Score to n and sets a matching label. Because of this, tapping star 2 after star 4
        // unselects stars 3 and 4 and sets Score to "2".
        tvXing01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvXing01.setImageResource(R.mipmap.selected);
                tvXing02.setImageResource(R.mipmap.normal01);
               tvXing03.setImageResource(R.mipmap.normal01);
               tvXing04.setImageResource(R.mipmap.normal01);
               tvXing05.setImageResource(R.mipmap.normal01);
                Score ="1";
                tvComment.setText("非常不满意");

            }
        });
        tvXing02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               tvXing01.setImageResource(R.mipmap.selected);
               tvXing02.setImageResource(R.mipmap.selected);
               tvXing03.setImageResource(R.mipmap.normal01);
               tvXing04.setImageResource(R.mipmap.normal01);
               tvXing05.setImageResource(R.mipmap.normal01);
                Score ="2";
                tvComment.setText("不满意");

            }
        });
        tvXing03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               tvXing01.setImageResource(R.mipmap.selected);
               tvXing02.setImageResource(R.mipmap.selected);
               tvXing03.setImageResource(R.mipmap.selected);
               tvXing04.setImageResource(R.mipmap.normal01);
               tvXing05.setImageResource(R.mipmap.normal01);
                Score ="3";
                tvComment.setText("不太满意");

            }
        });
        tvXing04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               tvXing01.setImageResource(R.mipmap.selected);
               tvXing02.setImageResource(R.mipmap.selected);
               tvXing03.setImageResource(R.mipmap.selected);
               tvXing04.setImageResource(R.mipmap.selected);
               tvXing05.setImageResource(R.mipmap.normal01);
                Score ="4";
                tvComment.setText("满意");

            }
        });
        tvXing05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               tvXing01.setImageResource(R.mipmap.selected);
               tvXing02.setImageResource(R.mipmap.selected);
               tvXing03.setImageResource(R.mipmap.selected);
               tvXing04.setImageResource(R.mipmap.selected);
               tvXing05.setImageResource(R.mipmap.selected);
                Score ="5";
                tvComment.setText("非常满意");

            }
        });


    }


    @Override
    public void onGetBaDetailFailed(String resultMsg) {
        ToastUtils.showShort("暂无信息！");
    }

    @Override
    public void onGetBaDetailSuccess(Protecter result) {
        // A null result changes nothing on screen. If the image fails to load, Glide shows
        // ca_image01 instead.
        if (result != null) {
            tvBaName.setText(result.getName());
            // The getCD() value is spliced into a fixed sentence shown below the name.
            tvBaCD.setText("感谢您对保安"+result.getCD()+"的支持与信任，您的评价是对我们前进的无线动力。");
            Glide.with(mContext).load(result.getImages())
                    .error(R.mipmap.ca_image01).into(tvBaImages);
        }
    }

    /**
     * Dismisses the dialog first, so a failed submit does not leave it on screen. The user stays
     * on this screen with Score unchanged and can submit again.
     */
    @Override
    public void onSubmitCommentFailed(String resultMsg) {
        loadingDialog.dismiss();
        ToastUtils.showShort("暂无信息！");
    }

    /**
     * The dialog is dismissed even when result is null; in that case no toast appears and the
     * activity stays open. Otherwise the code opens MineCommentActivity with request code 100 and
     * finishes this activity.
     */
    @Override
    public void onSubmitCommentSuccess(Item result) {
        loadingDialog.dismiss();
        if (result != null) {
            ToastUtils.showShort("提交成功");
            startActivityForResult(new Intent(mContext, MineCommentActivity.class), 100);
            finish();
        }
    }
}
