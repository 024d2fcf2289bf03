/*
 * Lists Item rows as price entries with the item_article_price layout, one name and two price
 * texts per row.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralsavio.bean.Item;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

public class ArticlePriceAdapter extends BaseRvAdapter<Item> {
    public ArticlePriceAdapter(Context context) {
        super(context, R.layout.item_article_price);
    }

    /**
     * Writes the name, getprice into tvYPrice and getvipprice into tvHPrice as given, with no
     * formatting or currency sign added.
     */
    @Override
    protected void convert(final ViewHolder holder, final Item item, int position) {
        ((TextView) holder.getView(R.id.tvItemName)).setText(item.getName());
        ((TextView) holder.getView(R.id.tvYPrice)).setText(item.getprice());
        ((TextView) holder.getView(R.id.tvHPrice)).setText(item.getvipprice());
    }
}
