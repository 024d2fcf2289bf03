/*
 * Binds and releases the four RecyclerView fields of BaGrOrderActivity through ButterKnife. The
 * constructor looks each one up in source by id and required type, so a missing or mistyped view
 * fails at that point. unbind nulls the fields and the stored target, so a second unbind call
 * throws IllegalStateException.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class BaGrOrderActivity_ViewBinding<T extends BaGrOrderActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BaGrOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tab1fwz = Utils.findRequiredViewAsType(source, R.id.tab1fwz, "field 'tab1fwz'", RecyclerView.class);
        target.tab1fw = Utils.findRequiredViewAsType(source, R.id.tab1fw, "field 'tab1fw'", RecyclerView.class);
        target.tab1fk = Utils.findRequiredViewAsType(source, R.id.tab1fk, "field 'tab1fk'", RecyclerView.class);
        target.tab1all = Utils.findRequiredViewAsType(source, R.id.tab1all, "field 'tab1all'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tab1fwz = null;
        target.tab1fw = null;
        target.tab1fk = null;
        target.tab1all = null;

        this.target = null;
    }
}
