/*
 * Binds each question Item to a row showing its name, answer, publish time and answer count.
 * Tapping the count text opens AnswerListActivity with the whole Item as the PROBLEM_INFO extra.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralsavio.bean.Item;
import com.ralsavio.ui.activity.AnswerListActivity;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

/**
 * 问题列表适配器
 */
public class ProblemAdapter extends BaseRvAdapter<Item> {
    /**
     * Reassigned on each bind to the current row's tvAnswerCount, so the count label itself is the
     * click target.
     */
    public TextView CheckAnswer;
    private Context mContext;
    public ProblemAdapter(Context context) {
        super(context, R.layout.item_problemlist_info);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, Item item, int position) {
        TextView tvProblem = holder.getView(R.id.tvProblem);
        tvProblem.setText(item.getName());

        TextView tvAnswer = holder.getView(R.id.tvAnswer);
        tvAnswer.setText(item.getanswer());

        TextView tvCreateTime = holder.getView(R.id.tvCreateTime);
        tvCreateTime.setText("发布于" + item.getproblemtime());

        TextView tvAnswerCount = holder.getView(R.id.tvAnswerCount);
        tvAnswerCount.setText("查看" + item.getanswercount() + "个回答>>");

        //点击查看回答列表
        CheckAnswer = holder.getView(R.id.tvAnswerCount);
        CheckAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AnswerListActivity.class);
                // Passing the Item through putExtra requires it to be Serializable or Parcelable.
                intent.putExtra("PROBLEM_INFO",item);
                v.getContext().startActivity(intent);
            }
        });


    }


}
