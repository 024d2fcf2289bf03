/*
 * Shows the customer-evaluation screen: initData sets the header title and back text, then
 * initView binds views with ButterKnife and creates the loading dialog, with no listeners
 * registered.
 */
package com.ralsavio.ui.activity;

import butterknife.ButterKnife;

import com.ralsavio.base.ABaseActivity;
import com.ralsavio.dialog.LoadingDialog;
import com.alvetor.cacbodyguardapp.R;

/**
 * 客户评价界面
 */
public class BaGrOrderCommentActivity extends ABaseActivity {

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_moreset_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("客户评价");
        mHeader.setBackText(getString(R.string.back));
       initView();
    }

    @Override
    public void setListener() {

    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

}
