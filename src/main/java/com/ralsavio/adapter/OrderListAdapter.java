/*
 * Binds each order to a row with an image loaded through Glide, the order number, a status label,
 * the booking time, the address and the price. It also makes the row's tvMenu open the order
 * detail screen for that order.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constants.Constants;
import com.ralsavio.ui.activity.GrOrderDetailActivity;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseRvAdapter<GrOder> {

    /**
     * Reassigned on every bind, so it refers to the most recently bound row's tvMenu.
     */
    public LinearLayout tvMenu;
    private Context mContext;
    public OrderListAdapter(Context context) {
        super(context, R.layout.item_grorder_info);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, GrOder order, int position) {
        ImageView ivIcon = holder.getView(R.id.ivIcon);


        // Loading into the view through Glide replaces any earlier request for this recycled
        // ImageView, so a late image from a previous order does not land here.
        Glide.with(mContext).load(order.getimages())
                .error(R.mipmap.ca_image01)//异常时候显示的图片
                .into(ivIcon);


        TextView tvDdCd = holder.getView(R.id.tvDdCd);
        tvDdCd.setText("订单号：" + order.getDdCd());

        TextView tvStatus = holder.getView(R.id.tvStatus);
        // Ten order-status codes map to labels; any other code leaves tvStatus as it was. These
        // codes are separate from the baStatus codes of bodyguard entries: "10" here labels a
        // finished order awaiting a comment.
        if(order.getStatus().equals("15")){
            tvStatus.setText("下单成功");
        }else if(order.getStatus().equals("20")){
            tvStatus.setText("等待接单");
        }else if(order.getStatus().equals("30")){
            tvStatus.setText("待付款");
        }else if(order.getStatus().equals("40")){
            tvStatus.setText("待服务");
        }else if(order.getStatus().equals("70")){
            tvStatus.setText("服务中");
        }else if(order.getStatus().equals("10")){
            tvStatus.setText("完成待评价");
        }else if(order.getStatus().equals("50")){
            tvStatus.setText("已取消");
        }else if(order.getStatus().equals("60")){
            tvStatus.setText("完成，待客户确认");
        }else if(order.getStatus().equals("90")){
            tvStatus.setText("已取消并评价");
        }else if(order.getStatus().equals("100")){
            tvStatus.setText("已完成");
        }

        TextView tvYdTime = holder.getView(R.id.tvYdTime);
        tvYdTime.setText("预定时间：" + order.getYdTime());

        TextView tvAddr = holder.getView(R.id.tvAddr);
        tvAddr.setText("服务地点：" + order.getAddress());

        TextView tvPrice = holder.getView(R.id.tvPrice);
        // Both null and empty count as not yet priced and show the generating text. For example,
        // "350" shows 合计：￥350.
        if(TextUtils.isEmpty(order.getPrice())){
            tvPrice.setText("费用生成中...");
        }else{
            tvPrice.setText("合计：￥" + order.getPrice());
        }



        tvMenu = holder.getView(R.id.tvMenu);
        // Each bind attaches a new listener that captures this row's order, replacing the listener
        // from the view's earlier use.
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GrOrderDetailActivity.class);
                // The order ID goes through ValtelixUtils under Constants.GRORDER_ID before the
                // detail activity starts, not as an intent extra.
                ValtelixUtils.putEncryptDataByMsg(mContext,Constants.GRORDER_ID,order.getID());
                v.getContext().startActivity(intent);
            }
        });






    }


}
