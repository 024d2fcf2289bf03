/*
 * Base dialog that builds a shared frame of title, body container and OK/Cancel button bar, sizes
 * it to most of the screen width, and routes button taps to hooks that subclasses override. A
 * subclass must call initDialogLayout before any setter, because every setter dereferences a view
 * found there, and then places its own body with setSubViewToParent. By default Cancel dismisses
 * the dialog and OK does nothing.
 */
package com.ralsavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;

public abstract class ABaseDialog extends Dialog {

    /**
     * Kept for inflation and resource lookups; subclasses also read it directly.
     */
    Context mContext;

    private TextView mTvTitle;
    TextView mTvOk;
    TextView mTvCancel;

    public ABaseDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    /**
     * Each call inflates a fresh layout, replaces the content view and rebinds the fields and
     * listeners, so views added to the old container are lost.
     */
    public void initDialogLayout() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_base_layout, null);

        mTvTitle = view.findViewById(R.id.tv_dialog_title);

        mTvOk = view.findViewById(R.id.tv_pop_ok);
        mTvCancel = view.findViewById(R.id.tv_pop_cancel);

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Width is 85% of the display width, truncated by the cast: a 1080 px wide display gives
        // 918 px, while height follows the content.
        setContentView(view, new ViewGroup.LayoutParams((int)(displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

        //ok btn click listener
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOk();
            }
        });
        //cancel btn click listener
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });
    }

    /**
     * No-op default, so a subclass that does not override it leaves the OK button inert and the
     * dialog open.
     */
    void onClickOk() {
    }

    void onClickCancel() {
        dismiss();
    }

    public void setTitleText(int resId) {
        setTitleText(mContext.getResources().getString(resId));
    }

    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    public void setOkText(String text) {
        mTvOk.setText(text);
    }

    public void setOkText(int resId) {
        setOkText(mContext.getResources().getString(resId));
    }

    public void setCancelText(String text) {
        mTvCancel.setText(text);
    }

    public void setCancelText(int resId) {
        setCancelText(mContext.getResources().getString(resId));
    }

    void setSubViewToParent(View subView){
        // Searches the current content view, so it returns null and addView throws if
        // initDialogLayout has not run yet.
        FrameLayout flContainer = findViewById(R.id.fl_dialog_container);
        flContainer.addView(subView);

    }

    /**
     * GONE frees the button's space instead of leaving an empty gap.
     */
    public void setOKBtnVisible(boolean visible){
        if (visible){
            mTvOk.setVisibility(View.VISIBLE);
        } else {
            mTvOk.setVisibility(View.GONE);
        }
    }

    void setCancelBtnVisible(boolean visible){
        if (visible){
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
        }
    }

    public void setTitleBarVisible(boolean visible){
        if (visible){
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Looked up on each call rather than cached; hiding the bar removes both buttons whatever
     * their own visibility.
     */
    public void setButtonBarVisible(boolean visible){
        if (visible){
            findViewById(R.id.ll_dialog_button_bar).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_dialog_button_bar).setVisibility(View.GONE);
        }
    }
}
