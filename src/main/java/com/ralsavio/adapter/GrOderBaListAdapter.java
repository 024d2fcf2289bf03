/*
 * Binds each bodyguard entry of an order to one row, choosing which info sections show and what
 * the action button says from the entry's baStatus and, in a few cases, the parent order status.
 * convert first makes all eight sections visible and restores the button background, then each
 * block hides its section unless the status matches. Button clicks open payment, comment, cancel
 * or location screens. Every one except cancel hands over the entry ID through ValtelixUtils under
 * Constants.GRBAORDER_ID, and the comment, cancel and location handlers also finish the hosting
 * GrOrderDetailActivity.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.ralsavio.bean.GrOderBa;
import com.ralsavio.constants.Constants;
import com.ralsavio.ui.activity.CancelOrderActivity;
import com.ralsavio.ui.activity.CheckBaAddressActivity;
import com.ralsavio.ui.activity.GrOrderCommentActivity;
import com.ralsavio.ui.activity.GrOrderDetailActivity;
import com.ralsavio.ui.activity.GrOrderPayMoneyActivity;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

/**
 * 订单保镖列表适配器
 */
public class GrOderBaListAdapter extends BaseRvAdapter<GrOderBa> {


    /**
     * These public fields are overwritten on every convert call, so after binding they hold the
     * views of the most recently bound row.
     */
    public TextView tvBaBtnPrice;
    public TextView tvBaQuit;
    public TextView tvBaCommentBtn;
    public TextView tvBaAddress;
    /**
     * Besides being passed to ValtelixUtils, three click handlers cast this to
     * GrOrderDetailActivity and finish it, so the adapter must be built with that activity as its
     * context or those clicks throw ClassCastException.
     */
    private Context mContext;
    public GrOderBaListAdapter(Context context) {
        super(context, R.layout.item_grorderbalist_info);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, GrOderBa procter, int position) {
        TextView tvNickName = holder.getView(R.id.tvBaName);
        TextView tvBaPhone = holder.getView(R.id.tvBaPhone);
        tvNickName.setText(procter.getBaName());
        tvBaPhone.setText(procter.getBaPhone());
        // The detail rebinds rows on every refresh: sections hidden, and the button whitened, for
        // a row's earlier state show again.
        for (int id : new int[]{R.id.tvServiceInfo, R.id.tvPricInfo, R.id.tvBaBtnPrice, R.id.tvChaohi, R.id.tvCommentInfo, R.id.tvRefund, R.id.tvOvertime, R.id.tvAddress}) {
            holder.getView(id).setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.tvBaBtnPrice).setBackgroundResource(R.color.themeColor);
        //服务时间
        if(procter.getBaStatus().equals("60") || procter.getBaStatus().equals("90")|| (procter.getBaStatus().equals("100") && !procter.getStatus().equals("50"))){
            if(procter.getBaStatus().equals("60")){
                ((TextView)holder.getView(R.id.tvBaService)).setText("开始服务时间");
                ((TextView)holder.getView(R.id.tvBaServiceTime)).setText(procter.getBeginTime());
            }else if(procter.getBaStatus().equals("90") || procter.getBaStatus().equals("100")){
                ((TextView)holder.getView(R.id.tvBaService)).setText("服务时间");
                ((TextView)holder.getView(R.id.tvBaServiceTime)).setText(procter.getBeginTime() + "至" + procter.getEndTime());
            }
        }else{
            holder.getView(R.id.tvServiceInfo).setVisibility(View.GONE);
        }

        //费用
        if(procter.getBaStatus().equals("10") || procter.getBaStatus().equals("90") || procter.getBaStatus().equals("40") ||
                procter.getBaStatus().equals("60") || procter.getBaStatus().equals("85") || (procter.getBaStatus().equals("100") && !procter.getStatus().equals("50"))){
            ((TextView)holder.getView(R.id.tvBaPrice)).setText("费用" + procter.getprice() + "元");
            // Reached for baStatus 10, 40, 60, 85, 90, or 100 with order status other than 50. 10
            // labels the button for payment, 90 for commenting, and 100 shows 完成 on white.
            if(procter.getBaStatus().equals("10")){
                ((TextView)holder.getView(R.id.tvBaBtnPrice)).setText("点击付款");
            }else if (procter.getBaStatus().equals("90")){
                ((TextView)holder.getView(R.id.tvBaBtnPrice)).setText("点击评价");
            }
            else if (procter.getBaStatus().equals("100")){
                ((TextView)holder.getView(R.id.tvBaBtnPrice)).setText("完成");
                // The themeColor reset at the top of convert undoes this white background when the
                // row is later bound to another status.
                holder.getView(R.id.tvBaBtnPrice).setBackgroundResource(R.color.white);
            }
            else{
                // For 40, 60 and 85 the price line stays but the button is hidden.
                holder.getView(R.id.tvBaBtnPrice).setVisibility(View.GONE);
            }
        }else{
            holder.getView(R.id.tvPricInfo).setVisibility(View.GONE);
        }

        //是否超时
        if(procter.getBaStatus().equals("40") || procter.getBaStatus().equals("30") || (procter.getBaStatus().equals("40") && Integer.parseInt(procter.gettimecha()) > 0)){
            // Reached for baStatus 30 or 40. When baStatus is 40, gettimecha must parse as an
            // integer; a positive value shows the not-arrived text, while 30, or 40 with zero or
            // fewer minutes, shows the 5-minute deduction warning.
            if(procter.getBaStatus().equals("40") && Integer.parseInt(procter.gettimecha()) > 0){
                ((TextView)holder.getView(R.id.tvBaIsChaoshi)).setText("未到达服务地点");
            }else{
                ((TextView)holder.getView(R.id.tvBaIsChaoshi)).setText("下单超过5分钟将扣50元");
            }
        }else{
            holder.getView(R.id.tvChaohi).setVisibility(View.GONE);
        }


        //评论信息
        if(procter.getBaStatus().equals("50") || (procter.getBaStatus().equals("100") && procter.getStatus().equals("50"))){

        }else{
            // Reached unless baStatus is 50, or is 100 with order status 50. The matching branch
            // sets no text, so the comment views keep whatever they already hold.
            holder.getView(R.id.tvCommentInfo).setVisibility(View.GONE);
        }


        //退款金额
        if(procter.getBaStatus().equals("80") || procter.getBaStatus().equals("50")){
            ((TextView)holder.getView(R.id.tvBaRefundPrice)).setText("退款金额：" + procter.getRefundPrice() + "元，已退款成功");
        }else{
            holder.getView(R.id.tvRefund).setVisibility(View.GONE);
        }


        //保镖超时
        if(procter.getBaStatus().equals("40") && Integer.parseInt(procter.gettimecha()) > 0){
            // Reached only for baStatus 40 with gettimecha above zero. For example, "15" shows
            // 已超预约时间15分钟, while exactly "1" shows the over-one-hour cancel hint instead of a
            // minute count.
            if(!procter.gettimecha().equals("1")){
                ((TextView)holder.getView(R.id.tvBaIsoOvertime)).setText("已超预约时间" + procter.gettimecha() + "分钟");
            }else{
                ((TextView)holder.getView(R.id.tvBaIsoOvertime)).setText("已超时超过1个小时，你可取消该保镖");
            }

        }else{
            holder.getView(R.id.tvOvertime).setVisibility(View.GONE);
        }

        //保镖位置信息
        if(!procter.getBaStatus().equals("40")){
            // The location section stays only for baStatus 40, the same status that can show the
            // overtime line.
            holder.getView(R.id.tvAddress).setVisibility(View.GONE);
        }

        tvBaBtnPrice = holder.getView(R.id.tvBaBtnPrice);
        tvBaBtnPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only baStatus 10 (payment) and 90 (comment) react to a click, and unlike the
                // other buttons this one leaves the detail activity open.
                if(procter.getBaStatus().equals("10")){
                    Intent intent = new Intent(v.getContext(), GrOrderPayMoneyActivity.class);
                    // The ID goes through ValtelixUtils under Constants.GRBAORDER_ID, not as an
                    // intent extra, and is written before the activity starts.
                    ValtelixUtils.putEncryptDataByMsg(mContext,Constants.GRBAORDER_ID,procter.getID());
                    v.getContext().startActivity(intent);
                }else if (procter.getBaStatus().equals("90")){
                    Intent intent = new Intent(v.getContext(), GrOrderCommentActivity.class);
                    ValtelixUtils.putEncryptDataByMsg(mContext,Constants.GRBAORDER_ID,procter.getID());
                    v.getContext().startActivity(intent);
                }

            }
        });


        tvBaCommentBtn = holder.getView(R.id.tvBaCommentBtn);
        tvBaCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment screen without checking baStatus, then finishes the hosting
                // detail activity.
                Intent intent = new Intent(v.getContext(), GrOrderCommentActivity.class);
                ValtelixUtils.putEncryptDataByMsg(mContext,Constants.GRBAORDER_ID,procter.getID());
                v.getContext().startActivity(intent);

                ((GrOrderDetailActivity)mContext).finish();

            }
        });

        tvBaQuit = holder.getView(R.id.tvBaQuit);
        tvBaQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CancelOrderActivity.class);
                // Unlike the other handlers, this one sends the whole entry as the ORDERBA_INFO
                // extra, which requires GrOderBa to be Serializable or Parcelable.
                intent.putExtra("ORDERBA_INFO",procter);
                v.getContext().startActivity(intent);

                ((GrOrderDetailActivity)mContext).finish();

            }
        });

        tvBaAddress = holder.getView(R.id.tvBaAddress);
        tvBaAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CheckBaAddressActivity.class);
                // Stores the ID the same way as the pay and comment paths before opening the
                // location screen.
                ValtelixUtils.putEncryptDataByMsg(mContext,Constants.GRBAORDER_ID,procter.getID());
                v.getContext().startActivity(intent);
                ((GrOrderDetailActivity)mContext).finish();

            }
        });







    }


}
