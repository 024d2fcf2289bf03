/*
 * Renders a JobType drop-down list whose background depends on position: rounded top corners for
 * the first row, rounded bottom corners for the last, and a flat shape for rows in between.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralsavio.bean.JobType;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

/**
 * 下拉选择列表适配器
 */
public class SpinnerAdapter extends BaseRvAdapter<JobType> {


    public SpinnerAdapter(Context context) {
        super(context, R.layout.item_spinner);

    }

    @Override
    protected void convert(ViewHolder holder, JobType jobType, int position) {
        TextView tvItemName = holder.getView(R.id.tvItemName);
        tvItemName.setText(jobType.getName());


        if(getDataList() == null || getDataList().size() <= 0){
            return;
        }
        // The checks run in order, so a one-item list takes only the top-rounded shape. With three
        // items, position 0 is top, 2 is bottom and 1 is middle.
        if(position == 0){
            tvItemName.setBackgroundResource(R.drawable.shape_gray_top_2_corner);
        }else if(position == getDataList().size() -1){
            tvItemName.setBackgroundResource(R.drawable.shape_gray_bottom_2_corner);
        }else{
            tvItemName.setBackgroundResource(R.drawable.shape_gray_no_corner_no_top);
        }
    }


}
