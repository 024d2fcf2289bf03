package com.ralsavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;

/**
 * tv is assigned in onCreate, which runs on the first show; until then setText does nothing.
 */
public class LoadingDialog extends Dialog {

    private Context mContext;
    private TextView tv;
    public LoadingDialog(Context context){
        super(context, R.style.loadingDialogStyle);
        mContext = context;
    }

    private LoadingDialog(Context context, int themeResId) {
        super(context , themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_loading);
        tv = (TextView)findViewById(R.id.tv);
        LinearLayout layout = (LinearLayout)findViewById(R.id.LinearLayout);
        Drawable drawable = layout.getBackground();
        // Alpha 210 of 255 leaves the background about 82% opaque.
        drawable.setAlpha(210);
        setCancelable(true);
    }


    /**
     * 显示内容
     */
    public void show(String content){
        // show() creates the view on the first call, so tv is set before content is applied.
        show();
        if(tv != null)
            tv.setText(content);
    }

    public void show(int resId){
        String content = mContext.getString(resId);
        show(content);
    }

    /**
     * 设置加载框显示的内容
     */
    public void setText(String content) {
        if (tv != null) {
            tv.setText(content);
        }
    }
}
