/*
 * Binds each coupon to a row showing its amount with a yuan sign, its remark, its validity range
 * joined by 至, and a label chosen from its status.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralsavio.bean.Coupon;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

/**
 * 个人优惠券列表适配器
 */
public class MineCouponAdapter extends BaseRvAdapter<Coupon> {


    private Context mContext;

    public MineCouponAdapter(Context context) {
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

        TextView tvCouponBtn = holder.getView(R.id.tvCouponBtn);
        // Statuses 10, 20 and 30 map to used, unused and expired. Any other value sets no text, so
        // a recycled row keeps the previous coupon's label.
        if(coupon.getStatus().equals("10")){
            tvCouponBtn.setText("已使用");
        }else if(coupon.getStatus().equals("20")){
            tvCouponBtn.setText("未使用");
        }else if(coupon.getStatus().equals("30")){
            tvCouponBtn.setText("已过期");
        }






    }


}
