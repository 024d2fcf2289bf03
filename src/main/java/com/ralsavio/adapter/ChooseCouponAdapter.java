/*
 * Lists Coupon rows for picking one; tapping a row's button opens GrOrderPayMoneyActivity with
 * that coupon's ID and closes the picker.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralsavio.bean.Coupon;
import com.ralsavio.ui.activity.ChooseCouponActivity;
import com.ralsavio.ui.activity.GrOrderPayMoneyActivity;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

public class ChooseCouponAdapter extends BaseRvAdapter<Coupon> {
    private Context mContext;
    /**
     * Reassigned on each bind, so it only points at the button of the most recently bound row.
     */
    public TextView tvCouponBtn;

    public ChooseCouponAdapter(Context context) {
        super(context, R.layout.item_coupon_info);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final Coupon coupon, int position) {
        ((TextView) holder.getView(R.id.tvCouponMoney)).setText("￥" + coupon.getMoney());
        ((TextView) holder.getView(R.id.tvCouponRemark)).setText(coupon.getRemark());
        ((TextView) holder.getView(R.id.tvCouponTime)).setText("使用期限：" + coupon.getSyStartTime() + "至" + coupon.getSyEndTime());
        tvCouponBtn = holder.getView(R.id.tvCouponBtn);
        tvCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GrOrderPayMoneyActivity.class);
                intent.putExtra("CouponID", coupon.getID());
                // mContext must be a ChooseCouponActivity, since the handler casts it and calls
                // finish after starting the payment screen; the coupon arrives there as the
                // CouponID extra.
                v.getContext().startActivity(intent);
                ((ChooseCouponActivity)mContext).finish();
            }
        });

    }
}
