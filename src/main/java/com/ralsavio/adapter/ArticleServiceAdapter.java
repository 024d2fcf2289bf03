/*
 * Shows Item rows as image-and-name tiles using item_article_service, loading each row's picture
 * with Glide.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsavio.bean.Item;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

public class ArticleServiceAdapter extends BaseRvAdapter<Item> {
    /**
     * Kept from the constructor so convert can hand it to Glide.with.
     */
    private Context mContext;

    public ArticleServiceAdapter(Context context) {
        super(context, R.layout.item_article_service);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final Item item, int position) {
        // getRemark is used as the image source; if Glide fails to load it, ca_image01 is shown
        // instead.
        Glide.with(mContext).load(item.getRemark()).error(R.mipmap.ca_image01).into((ImageView) holder.getView(R.id.ivItem));
        ((TextView) holder.getView(R.id.tvItemName)).setText(item.getName());
    }
}
