/*
 * Dialog showing a single message with OK and Cancel buttons, where each button first runs an
 * optional listener and then closes the dialog. The OK listener may come from the constructor or a
 * setter; the Cancel listener comes only from its setter.
 */
package com.ralsavio.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;

/**
 * 描述：仅含message的dialog
 */
public class MessageOkCancelDialog extends ABaseDialog {

    private IOkListener mOkListener;
    private ICancelListener mCancelListener;

    private TextView mTvMsg;

    public MessageOkCancelDialog(Context context ){
        this(context, null);
    }

    /**
     * The layout is built before the listener is stored; that order is harmless because the
     * listener is read only when a button is tapped.
     */
    public MessageOkCancelDialog(Context context, @Nullable IOkListener listener) {
        super(context);
        initDialogLayout();
        mOkListener = listener;
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();

        // The inflated layout's root must be a TextView, or the cast throws.
        mTvMsg = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_ok_cancel, null);
        setSubViewToParent(mTvMsg);

    }

    @Override
    void onClickOk() {
        if (mOkListener != null){
            mOkListener.onClickOk();
        }
        // The listener runs first, so it still sees the dialog showing.
        dismiss();
    }

    @Override
    void onClickCancel() {
        if (mCancelListener != null){
            mCancelListener.onClickCancel();
        }
        // Delegates to the base hook, which dismisses.
        super.onClickCancel();
    }

    public void setMsgText(int resId){
        setMsgText(mContext.getResources().getString(resId));
    }

    public void setMsgText(String msg){
        mTvMsg.setText(msg);
    }

    public interface IOkListener{
        void onClickOk();
    }

    public interface ICancelListener{
        void onClickCancel();
    }

    public void setmOkListener(IOkListener listener){
        mOkListener = listener;
    }

    public void setmCancelListener(ICancelListener listener){
        mCancelListener = listener;
    }

}
