/*
 * Shows the user's MyComment entries, each with order number, comment time, text, bodyguard name,
 * address and star score, and opens GrOrderDetailActivity for the comment's order when its menu is
 * tapped. The order ID reaches that screen through ValtelixUtils storage, written just before the
 * activity starts.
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
import com.ralsavio.bean.MyComment;
import com.ralsavio.constants.Constants;
import com.ralsavio.ui.activity.GrOrderDetailActivity;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

public class CommentListAdapter extends BaseRvAdapter<MyComment> {
    public LinearLayout tvMenu;
    private Context mContext;

    public CommentListAdapter(Context context) {
        super(context, R.layout.item_commentitem_info);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final MyComment order, int position) {
        // getimages is loaded into ivIcon; ca_image01 replaces it when loading fails.
        Glide.with(mContext).load(order.getimages()).error(R.mipmap.ca_image01).into((ImageView) holder.getView(R.id.ivIcon));
        ((TextView) holder.getView(R.id.tvDdCd)).setText("订单号：" + order.getDdCd());
        ((TextView) holder.getView(R.id.tvCreateTime)).setText(order.getCreateTime() + "评价");
        // An empty or null remark is replaced by praise built from the score: a score of 5 gives
        // 该用户觉得服务很好，给出5星好评, meaning the user found the service good and gave 5 stars.
        if (TextUtils.isEmpty(order.getRemark())) {
            ((TextView) holder.getView(R.id.tvComment)).setText("该用户觉得服务很好，给出" + order.getScore() + "星好评");
        } else {
            ((TextView) holder.getView(R.id.tvComment)).setText(order.getRemark());
        }
        ((TextView) holder.getView(R.id.tvBbName)).setText(order.getBbName());
        ((TextView) holder.getView(R.id.tvAddr)).setText(order.getAddress());
        ((TextView) holder.getView(R.id.tvPingfen)).setText(order.getScore() + "星");

        // Overwritten on every bind, so the field ends up holding only the last bound row's menu
        // view.
        tvMenu = holder.getView(R.id.tvMenu);
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is sent with no extras, leaving the stored ID as the only link to the
                // chosen order.
                Intent intent = new Intent(v.getContext(), GrOrderDetailActivity.class);
                // The order ID is passed through ValtelixUtils under Constants.GRORDER_ID rather than
                // in the Intent, and it is stored before GrOrderDetailActivity starts.
                ValtelixUtils.putEncryptDataByMsg(mContext, Constants.GRORDER_ID, order.getOrderID());
                v.getContext().startActivity(intent);
            }
        });

    }
}
