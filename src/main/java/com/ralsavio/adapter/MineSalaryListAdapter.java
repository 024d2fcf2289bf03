/*
 * Binds each income record to a row with a label chosen by status, its creation time, and its
 * amount prefixed with a sign.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavio.bean.MySalary;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

/**
 * 我的收入
 */
public class MineSalaryListAdapter extends BaseRvAdapter<MySalary> {

    public LinearLayout tvMenu;

    private Context mContext;

    public MineSalaryListAdapter(Context context) {
        super(context, R.layout.item_minesalary_price);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, MySalary salary, int position) {
        TextView tvItemName = holder.getView(R.id.tvItemName);
        // Statuses 10 to 40 select the label. Any other status sets no text, leaving a recycled
        // row's previous label in place.
        if(salary.getStatus().equals("10")){
            tvItemName.setText("个人应急费用");
        }else if(salary.getStatus().equals("20")){
            tvItemName.setText("提现中");
        }else if(salary.getStatus().equals("30")){
            tvItemName.setText("提现成功，已到账");
        }else if(salary.getStatus().equals("40")){
            tvItemName.setText("订单取消，已退款");
        }
        TextView tvCreateTime = holder.getView(R.id.tvCreateTime);
        tvCreateTime.setText(salary.getCreateTime());

        TextView tvPrice = holder.getView(R.id.tvPrice);
        // Only status 10 counts as an addition; every other status, including unknown ones, gets a
        // minus sign. For example, payAll 200 with status 30 shows -200.
        if(salary.getStatus().equals("10")){
            tvPrice.setText("+" + salary.getPayAll());
        }else{
            tvPrice.setText("-" + salary.getPayAll());
        }

    }


}
