/*
 * Shows short toasts through the context Utils holds, and does nothing before Utils.init has run.
 */
package com.valtelix.baseframework.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context. Empty or null text shows nothing.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Context context = Utils.getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Context context = Utils.getContext();
        if (context == null) {
            return;
        }
        // Resolved here and passed to the text overload, which applies the same empty-text check;
        // an unknown id throws from getText.
        showShort(context.getText(resId));
    }
}
