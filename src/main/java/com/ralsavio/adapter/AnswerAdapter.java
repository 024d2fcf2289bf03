/*
 * Binds answer Item rows for a RecyclerView through BaseRvAdapter, inflating item_answerlist_info
 * for each row and filling it in convert.
 */
package com.ralsavio.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralsavio.bean.Item;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.alvetor.cacbodyguardapp.R;

public class AnswerAdapter extends BaseRvAdapter<Item> {
    private Context mContext;

    public AnswerAdapter(Context context) {
        super(context, R.layout.item_answerlist_info);
        this.mContext = context;
    }

    /**
     * Shows the answer text and the problem time behind the fixed prefix "发布于" (published at); a
     * null time is joined as the text null.
     */
    @Override
    protected void convert(final ViewHolder holder, final Item item, int position) {
        ((TextView) holder.getView(R.id.tvAnswer)).setText(item.getanswer());
        ((TextView) holder.getView(R.id.tvCreateTime)).setText("发布于" + item.getproblemtime());

    }
}
