/*
 * Popup spinner that gives SpinnerPopWindow the spinner_layout layout and does no extra setup in
 * initData.
 */
package com.ralsavio.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valtelix.baseframework.widgets.SpinnerPopWindow;
import com.alvetor.cacbodyguardapp.R;

public class MySpinner extends SpinnerPopWindow {


    public MySpinner(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public int getLayoutId() {
        return R.layout.spinner_layout;
    }

    @Override
    public void initData() {

    }


}
