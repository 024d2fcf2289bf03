/*
 * Builds a reusable header bar: a LinearLayout that inflates include_header into itself and binds
 * the back icon, back text, toolbar, title and right text through ButterKnife. Setters change
 * text, colour, visibility, icon and toolbar background. Taps on either back view go to
 * onClickBack, which calls the registered listener if one is set and otherwise calls the hosting
 * Activity's onBackPressed.
 */
package com.ralsavio.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvetor.cacbodyguardapp.R;

public class HeaderHelper extends LinearLayout{
    private Context mContext;
    private LayoutInflater mInfater;
    private OnHeaderClickListener mClickListener;
    private View mRootView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    

    public HeaderHelper(Context context) {
        this(context, null);
    }

    public HeaderHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here, so every construction path runs init.
     */
    public HeaderHelper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void loadView(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.include_header, null);
        addView(mRootView);
        mRootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Bound fields stay null until this call, so the setters only work once init has finished.
        ButterKnife.bind(this,mRootView);
    }

    /**
     * Overrides View.getRootView to return the inflated header instead of the root of the view
     * tree.
     */
    public View getRootView() {
        return mRootView;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 配置 顶部工作条
     */
    public void init(Context context) {
        // Clears earlier content so that calling init again replaces the header instead of adding
        // a second one.
        removeAllViews();
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mContext = context;
        mInfater = LayoutInflater.from(mContext);
        loadView(mInfater);
    }

    @OnClick(R.id.tv_back) //返回按钮
    public void onClickBack() {
        if (mClickListener != null) {
            // The listener always receives the tv_back view, even when the tap came from iv_back.
            mClickListener.onClick(mRootView.findViewById(R.id.tv_back));
        }else {
            ((Activity)mContext).onBackPressed();
        }

    }

    @OnClick(R.id.iv_back) //返回按钮
    public void onClickBackText() {
        onClickBack();
    }

    public void setTitleText(String title) {
        tv_title.setText(title);
    }


    public void setBackText(String back) {
        // A null or empty string hides the view; any other string shows it.
        tv_back.setVisibility(TextUtils.isEmpty(back) ? GONE : VISIBLE);
        tv_back.setText(back);
    }


    public void setRightText(String right) {
        tv_right.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
        tv_right.setText(right);
    }

    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    public void setBackTextColor(int color) {
        tv_back.setTextColor(color);
    }

    public void setRightColor(int color) {
        tv_right.setTextColor(color);
    }

    /**
     * Passing null restores the default back behaviour.
     */
    public void setmClickListener(OnHeaderClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public void setToolbarBgColor(int bgColor) {
        toolbar.setBackgroundColor(bgColor);
    }

    public interface OnHeaderClickListener {
        void onClick(View view);
    }

    public void setBackIcon(int resId) {
        iv_back.setImageResource(resId);
    }
}
