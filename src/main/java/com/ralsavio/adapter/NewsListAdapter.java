/*
 * Binds each Team item to a news row by writing only its name into tvName, with no click handling
 * set in this adapter.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralsavio.bean.Team;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

/**
 * 资讯列表适配器
 */
public class NewsListAdapter extends BaseRvAdapter<Team> {


    private Context mContext;
    public NewsListAdapter(Context context) {
        super(context, R.layout.item_newslist_info);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, Team team, int position) {
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(team.getName());

    }


}
