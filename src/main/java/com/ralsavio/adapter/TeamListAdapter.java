/*
 * Binds each Team as an organisation row, with its icon loaded through Glide into ivIcon, its
 * name, and its keyword as the remark line.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsavio.bean.Team;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

/**
 * 机构列表适配器
 */
public class TeamListAdapter extends BaseRvAdapter<Team> {



    private  Context mContext;

    public TeamListAdapter(Context context) {
        super(context, R.layout.item_orglist_info);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, Team team, int position) {

        ImageView ivIcon = holder.getView(R.id.ivIcon);

        // Glide ties the request to mContext and replaces any earlier request on this recycled
        // ImageView, so a slow icon from a previous team is not shown.
        Glide.with(mContext)
                .load(team.getIcon())
                .error(R.mipmap.ca_image01)//异常时候显示的图片
                .into(ivIcon);


        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(team.getName());

        TextView tvRemark = holder.getView(R.id.tvRemark);
        tvRemark.setText(team.getkeyword());

    }


}
