/*
 * Collects static UI helpers: click throttling via a view tag, dp/px conversion, Base64 to Bitmap
 * decoding, padding text to a fixed character width with scaled spaces, looking up mipmap or
 * drawable ids by name through reflection, and placing a drawable on one side of a TextView. The
 * methods hold no state apart from the tag that isViewCanClicked writes on each view.
 */
package com.ralsavio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.valtelix.baseframework.utils.KLog;
import com.alvetor.cacbodyguardapp.R;

import java.lang.reflect.Field;

/**
 * 常用的一些工具类
 *
 */
public class Utils {

    public static boolean isViewCanClicked(View v) {
        // A view with no tag yet reads 0, so its first click is always allowed.
        long lastClickTime = v.getTag(-1) == null ? 0 : (long) v.getTag(-1);

        boolean canClick = System.currentTimeMillis() - lastClickTime > 1000L;
        // The time is stored even when the click is rejected. With clicks at 0, 800 and 1500 ms,
        // the second is rejected (800 ≤ 1000) and so is the third (1500 − 800 = 700).
        v.setTag(-1, System.currentTimeMillis());

        return canClick;
    }

    //    px和dp互转
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * base64转为bitmap
     *
     * @param base64Data
     * @return
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        // BitmapFactory returns null when the decoded bytes are not a readable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 调整字符串，使其长度达到指定长度，两端对齐
     *
     * @param str 需要调整的字符串
     * @return 调整好的字符串
     */
    public static SpannableStringBuilder justifyString(String str, int totalLength) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        if (TextUtils.isEmpty(str)) {
            return result;
        }

        char[] charArr = str.toCharArray();

        if (charArr.length >= totalLength || charArr.length == 1) {
            return result.append(str);
        }

        int charLength = charArr.length;
        // The missing width is spread over the gaps between characters: "ABC" padded to 5 gives (5
        // − 3) / 2 = 1, so each gap gets one full-width space at scale 1.
        float scaleX = (float) (totalLength - charLength) / (charLength - 1);

        for (int i = 0; i < charLength; i++) {
            result.append(charArr[i]);
            if (i != charLength - 1) {
                SpannableString spannable = new SpannableString("　");
                spannable.setSpan(new ScaleXSpan(scaleX), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.append(spannable);
            }
        }

        return result;
    }


    public static int getMipResourceByReflect(String imageName) {
        Field field;
        int result = 0;
        try {
            field = R.mipmap.class.getField(imageName);
            // The field is static, so getInt ignores the object argument it is passed.
            result = field.getInt(field.getName());
        } catch (Exception e) {
            // Any failed lookup or read falls back to the launcher icon id.
            result = R.mipmap.ic_launcher;
            KLog.e("Utils", "PICTURE NOT　FOUND！");
        }
        return result;
    }

    public static int getDrawResourceByReflect(String imageName) {
        Field field;
        int result = 0;
        try {
            field = R.drawable.class.getField(imageName);
            result = field.getInt(field.getName());
        } catch (Exception e) {
            // The fallback here is a mipmap id even though the lookup targets drawables.
            result = R.mipmap.ic_launcher;
            KLog.e("Utils", "PICTURE NOT　FOUND！");
        }
        return result;
    }

    public static void setTextViewDrawable(Context context, TextView tv, int icon, int location) {

        Drawable drawable = ContextCompat.getDrawable(context, icon);


        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // 0 places the drawable on the left, 1 on the right, 2 on top and 3 at the bottom; any
        // other value falls back to the left.
        switch (location) {
            case 0:
                tv.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                tv.setCompoundDrawables(null, null, drawable, null);
                break;
            case 2:
                tv.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                tv.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                tv.setCompoundDrawables(drawable, null, null, null);
                break;
        }
    }

}
