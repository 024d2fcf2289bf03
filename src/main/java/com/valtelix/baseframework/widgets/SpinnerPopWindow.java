/*
 * Base popup that inflates the subclass layout as its content, sizes itself to that content and
 * can be closed by touching outside it.
 */
package com.valtelix.baseframework.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down popup whose content is the subclass layout; initData runs once it is inflated.
 */
public abstract class SpinnerPopWindow extends PopupWindow {
    protected Context mContext;

    public SpinnerPopWindow(Context context) {
        super(context);
        mContext = context;
        // getLayoutId and initData run inside this constructor, before the subclass constructor
        // body and its field initializers, so they may rely only on mContext and the content view.
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initData();
}
