/*
 * Binds each GrOder to one row of the item_grorder_info layout, filling the image, order number, a
 * status label, booking time, address and a price line from the order's fields. The status code
 * picks both the label and the form of the price line. Tapping the row's tvMenu stores the order's
 * ID and article name with ValtelixUtils.putEncryptDataByMsg and then opens YyOrderDetailActivity
 * with an Intent that carries no extras, so that screen has to read the values back from the same
 * store.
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
import com.ralsavio.ui.activity.YyOrderDetailActivity;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

public class YyOrderListAdapter extends BaseRvAdapter<GrOder> {

    private Context mContext;
    /**
     * Reassigned on every convert call, so it refers to the menu view of whichever row was bound
     * last.
     */
    public LinearLayout tvMenu;

    public YyOrderListAdapter(Context context) {
        super(context, R.layout.item_grorder_info);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final GrOder order, int position) {
        // If the image load fails, Glide shows the bundled ca_image01 in its place.
        Glide.with(mContext).load(order.getimages()).error(R.mipmap.ca_image01).into((ImageView) holder.getView(R.id.ivIcon));
        ((TextView) holder.getView(R.id.tvDdCd)).setText("订单号：" + order.getDdCd());
        // Only the listed status codes set a label. Any other code clears tvStatus.
        if (order.getStatus().equals("20")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("待接洽");
        } else if (order.getStatus().equals("25")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("已接洽预付款");
        } else if (order.getStatus().equals("50")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("待服务");
        } else if (order.getStatus().equals("40")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("服务中");
        } else if (order.getStatus().equals("60")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("待付尾款");
        } else if (order.getStatus().equals("10")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("订单已完成");
        } else if (order.getStatus().equals("30")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("订单已取消");
        } else if (order.getStatus().equals("70")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("暂停服务");
        } else if (order.getStatus().equals("80")) {
            ((TextView) holder.getView(R.id.tvStatus)).setText("取消待付款");
        } else {
            ((TextView) holder.getView(R.id.tvStatus)).setText("");
        }
        ((TextView) holder.getView(R.id.tvYdTime)).setText("预定时间：" + order.getYdTime());
        ((TextView) holder.getView(R.id.tvAddr)).setText("服务地点：" + order.getAddress());

        // getStatus() must not be null here or in the label chain above, because equals is called
        // on it. Codes "10" and "60" show the total price, and "25", "40" and "50" show the
        // prepayment. Every other code shows only the head count: for example status "40" with
        // number 3 and yPrice 500 gives "共3人，预付费：500元".
        if (order.getStatus().equals("10") || order.getStatus().equals("60")) {
            ((TextView) holder.getView(R.id.tvPrice)).setText("共" + order.getNumber() + "人，总费用：" + order.getPrice() + "元");
        } else if (order.getStatus().equals("25") || order.getStatus().equals("40") || order.getStatus().equals("50")) {
            ((TextView) holder.getView(R.id.tvPrice)).setText("共" + order.getNumber() + "人，预付费：" + order.getYPrice() + "元");
        } else {
            ((TextView) holder.getView(R.id.tvPrice)).setText("共" + order.getNumber() + "人");
        }

        tvMenu = holder.getView(R.id.tvMenu);
        // A recycled row gets a new listener on each bind, and each listener captures its own
        // final order, so a tap always opens the order currently shown in that row.
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), YyOrderDetailActivity.class);
                // Both values are written before startActivity, so they are already stored when
                // the detail screen starts.
                ValtelixUtils.putEncryptDataByMsg(mContext, Constants.YYORDER_ID, order.getID());
                ValtelixUtils.putEncryptDataByMsg(mContext, Constants.ARTICLE_NAME, order.getArticleName());
                v.getContext().startActivity(intent);
            }
        });


    }
}
