/*
 * Lists coupons for selection on the same item layout as the personal coupon list, but sets no
 * status text on the button. Tapping a row's button opens YyOrderPayMoneyActivity with that
 * coupon's ID as the CouponID extra and finishes the hosting YyChooseCouponActivity.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralsavio.bean.Coupon;
import com.ralsavio.ui.activity.YyChooseCouponActivity;
import com.ralsavio.ui.activity.YyOrderPayMoneyActivity;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

/**
 * 选择优惠券适配器
 */
public class YyChooseCouponAdapter extends BaseRvAdapter<Coupon> {
    private Context mContext;
    /**
     * Reassigned on every bind, so it refers to the most recently bound row's button.
     */
    public TextView tvCouponBtn;
    public YyChooseCouponAdapter(Context context) {
        super(context, R.layout.item_coupon_info);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, Coupon coupon, int position) {
        TextView tvCouponMoney = holder.getView(R.id.tvCouponMoney);
        tvCouponMoney.setText("￥" + coupon.getMoney());

        TextView tvCouponRemark = holder.getView(R.id.tvCouponRemark);
        tvCouponRemark.setText(coupon.getRemark());

        TextView tvCouponTime = holder.getView(R.id.tvCouponTime);
        tvCouponTime.setText("使用期限：" + coupon.getSyStartTime() +"至" + coupon.getSyEndTime());


        tvCouponBtn = holder.getView(R.id.tvCouponBtn);
        tvCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh payment screen instead of returning a result. The cast to
                // YyChooseCouponActivity requires the adapter to be built with that activity as
                // its context, otherwise the click throws ClassCastException.
                Intent intent = new Intent(v.getContext(), YyOrderPayMoneyActivity.class);

                intent.putExtra("CouponID",coupon.getID());

                v.getContext().startActivity(intent);

                ((YyChooseCouponActivity)mContext).finish();

            }
        });



    }


}
