/*
 * Binds rows from a list the screen hands in: RecyclerView sizes the list with getItemCount,
 * subclasses create holders, and onBindViewHolder wires the row click before passing the item to
 * convert. setDataList only swaps the reference and notifies nothing, so callers call a notify
 * method after it.
 */
package com.ralsavio.ui.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Adapter over a list that the screen owns (setDataList keeps the reference). A click on a row
 * calls OnItemClickListener with the row's position in that list.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context) {
        mContext = context;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Replaced on every bind, so a recycled row never reports the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because inserts or removes can move the row without a rebind;
                // NO_POSITION means the row is gone or awaiting layout.
                int adapterPosition = holder.getAdapterPosition();
                if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, adapterPosition);
                }
            }
        });
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setDataList(List<T> dataList) {
        mDatas = dataList;
    }

    public List<T> getDataList() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
