package com.ralsavio.ui.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Adapter whose rows all use one layout; subclasses fill a row in convert.
 */
public abstract class BaseRvAdapter<T> extends MultiItemTypeAdapter<T> {
    private final int mLayoutId;

    public BaseRvAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }
}
