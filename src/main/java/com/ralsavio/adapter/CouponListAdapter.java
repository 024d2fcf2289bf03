/*
 * Lists Coupon rows with amount, remark and validity period, and styles each row's button by
 * whether the coupon has already been claimed; it sets no click handling.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralsavio.bean.Coupon;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

public class CouponListAdapter extends BaseRvAdapter<Coupon> {
    private Context mContext;
    public TextView tvCouponBtn;

    public CouponListAdapter(Context context) {
        super(context, R.layout.item_coupon_info);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final Coupon coupon, int position) {
        ((TextView) holder.getView(R.id.tvCouponMoney)).setText("￥" + coupon.getMoney());
        ((TextView) holder.getView(R.id.tvCouponRemark)).setText(coupon.getRemark());
        ((TextView) holder.getView(R.id.tvCouponTime)).setText("使用期限：" + coupon.getSyStartTime() + "至" + coupon.getSyEndTime());
        // 判断优惠券是否已领取
        if (coupon.getsign().equals("1")) {
            ((TextView) holder.getView(R.id.tvCouponBtn)).setText("该券您已领取");
            // A getsign of 1 gives the label 该券您已领取 (already claimed) on the corner-shaped
            // drawable, and any other value gives 立即领取 (claim now) on the theme colour; sign must
            // be non-null because equals is called on it.
            holder.getView(R.id.tvCouponBtn).setBackgroundResource(R.drawable.shape_theme_cc_left_corner);
        } else {
            ((TextView) holder.getView(R.id.tvCouponBtn)).setText("立即领取");
            holder.getView(R.id.tvCouponBtn).setBackgroundResource(R.color.themeColor);
        }
    }
}
