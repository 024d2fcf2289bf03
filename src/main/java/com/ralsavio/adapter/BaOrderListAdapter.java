/*
 * Renders GrOder rows in an order list, turning each order's status code into a label, a time line
 * and a price line, and opens BaGrOrderDetailActivity when a row's menu is tapped. The detail
 * screen gets the chosen order's ID through ValtelixUtils storage under Constants.GRBBORDER_ID,
 * written in the click handler just before the start. Every status test calls equals on getStatus,
 * so the status must be non-null for a row to bind.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constants.Constants;
import com.ralsavio.ui.activity.BaGrOrderDetailActivity;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

public class BaOrderListAdapter extends BaseRvAdapter<GrOder> {
    public LinearLayout tvMenu;
    /**
     * Used both for Glide image loading and as the context for ValtelixUtils when storing the
     * order ID.
     */
    private Context mContext;

    public BaOrderListAdapter(Context context) {
        super(context, R.layout.item_grorder_info);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final GrOder order, int position) {
        // Loads getimages into ivIcon, with ca_image01 as the error picture.
        Glide.with(mContext).load(order.getimages()).error(R.mipmap.ca_image01).into((ImageView) holder.getView(R.id.ivIcon));
        ((TextView) holder.getView(R.id.tvDdCd)).setText("编号：" + order.getDdCd());
        // Each code maps to one fixed label, such as 20 to 分配保镖中 (assigning a bodyguard) and 100
        // to 已完成 (completed); a code outside this chain leaves tvStatus with whatever text it
        // already had.
        if (order.getStatus().equals("20")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("分配保镖中");
        } else if (order.getStatus().equals("30")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("等待客户付款");
        } else if (order.getStatus().equals("40")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("待服务");
        } else if (order.getStatus().equals("70")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("服务中");
        } else if (order.getStatus().equals("10")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("完成待评价");
        } else if (order.getStatus().equals("50")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("已取消");
        } else if (order.getStatus().equals("60")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("完成，待客户确认");
        } else if (order.getStatus().equals("90")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("客户已取消待评价");
        } else if (order.getStatus().equals("100")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("已完成");
        }

        // Finished states 60, 10 and 100 show begin and end times, in-service state 70 shows only
        // the begin time, and every other code falls back to the booked time from getYdTime.
        if (order.getStatus().equals("60") || order.getStatus().equals("10") || order.getStatus().equals("100")) {
            ((TextView) holder.getView(R.id.tvYdTime)).setText("服务时间：" + order.getBeginTime() + "至" + order.getEndTime());
        } else if (order.getStatus().equals("70")) {
            ((TextView) holder.getView(R.id.tvYdTime)).setText("开始服务时间：" + order.getBeginTime());
        } else {
            ((TextView) holder.getView(R.id.tvYdTime)).setText("预定时间：" + order.getYdTime());
        }

        ((TextView) holder.getView(R.id.tvAddr)).setText("服务地点：" + order.getAddress());

        // Payable or paid states show the total, while cancelled states 90 and 50 show the refund.
        // Codes such as 20 and 40 clear the price text.
        if (order.getStatus().equals("60") || order.getStatus().equals("640") || order.getStatus().equals("70") || order.getStatus().equals("30") || order.getStatus().equals("10") || order.getStatus().equals("100")) {
            ((TextView) holder.getView(R.id.tvPrice)).setText("合计：￥" + order.getPrice());
        } else if (order.getStatus().equals("90") || order.getStatus().equals("50")) {
            ((TextView) holder.getView(R.id.tvPrice)).setText("退款：￥" + order.getRefundPrice());
        } else {
            ((TextView) holder.getView(R.id.tvPrice)).setText("");
        }
        // The public field is overwritten on every bind, so it refers to the menu of the last row
        // bound, not a particular row.
        tvMenu = holder.getView(R.id.tvMenu);
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras; the detail screen has to read the ID from the
                // stored value.
                Intent intent = new Intent(v.getContext(), BaGrOrderDetailActivity.class);
                // The order ID is passed through ValtelixUtils under Constants.GRBBORDER_ID rather
                // than as an Intent extra, and it is stored before the activity starts.
                ValtelixUtils.putEncryptDataByMsg(mContext, Constants.GRBBORDER_ID, order.getID());
                v.getContext().startActivity(intent);
            }
        });

    }
}
