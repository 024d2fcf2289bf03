/*
 * Dialog showing a message with only an OK button. The base layout is built in the constructor, a
 * TextView body is added, and Cancel is hidden. Tapping OK closes the dialog and then runs an
 * optional listener, and a static helper shows a title-less instance in one call.
 */
package com.ralsavio.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;

/**
 * 描述：展示消息的dialog
 */

public class MessageOkDialog extends ABaseDialog {

    private TextView mTvMsg;

    private IOkListener mOkListener;
    public MessageOkDialog(Context context) {
        this(context, null);
    }

    public MessageOkDialog(Context context, @Nullable IOkListener listener){
        super(context);
        mContext = context;

        initDialogLayout();

        mOkListener = listener;
    }

    /**
     * 设置消息文字
     * @param message
     */
    public void setMsgText(String message){
        mTvMsg.setText(message);
    }

    public void setMsgText(int resId){
        setMsgText(mContext.getResources().getString(resId));
    }

    /**
     * 设置ok按钮点击事件监听
     * @param listener
     */
    public void setOkListener(IOkListener listener){
        mOkListener = listener;
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();

        // The root of this layout must be a TextView for the cast to succeed.
        mTvMsg = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_ok, null);
        setSubViewToParent(mTvMsg);

        setCancelBtnVisible(false);

    }

    @Override
    void onClickOk() {
        // Unlike the OK/Cancel variant, dismissal happens before the listener runs.
        dismiss();
        if (mOkListener != null){
            mOkListener.onClickOk();
        }
    }

    public interface IOkListener{
        void onClickOk();
    }

    /**
     * Builds, configures and shows the dialog with no listener, so OK only closes it; the caller
     * keeps no reference.
     */
    public static void showOkMessageDialog(Activity context, String msg){
        MessageOkDialog dlg = new MessageOkDialog(context);
        dlg.setTitleBarVisible(false);
        dlg.setMsgText(msg);

        dlg.show();
    }

    public static void showOkMessageDialog(Activity context, int resId){
        // Resolves the string through the Activity's resources before delegating.
        showOkMessageDialog(context, context.getResources().getString(resId));
    }
}
