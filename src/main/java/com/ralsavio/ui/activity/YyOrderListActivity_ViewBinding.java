/*
 * Connects YyOrderListActivity's six RecyclerView fields to views found by id in a given root
 * view, and clears them again on unbind.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class YyOrderListActivity_ViewBinding<T extends YyOrderListActivity> implements Unbinder {
	protected T target;

	@UiThread
	public YyOrderListActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.tab1fwz = Utils.findRequiredViewAsType(source, R.id.tab1fwz, "field 'tab1fwz'", RecyclerView.class);
		target.tab1fw = Utils.findRequiredViewAsType(source, R.id.tab1fw, "field 'tab1fw'", RecyclerView.class);
		target.tab1xd = Utils.findRequiredViewAsType(source, R.id.tab1xd, "field 'tab1xd'", RecyclerView.class);
		target.tab1all = Utils.findRequiredViewAsType(source, R.id.tab1all, "field 'tab1all'", RecyclerView.class);
		target.tab1ff = Utils.findRequiredViewAsType(source, R.id.tab1ff, "field 'tab1ff'", RecyclerView.class);
		target.tab1fk = Utils.findRequiredViewAsType(source, R.id.tab1fk, "field 'tab1fk'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tab1fwz = null;
		target.tab1fw = null;
		target.tab1xd = null;
		target.tab1all = null;
		target.tab1ff = null;
		target.tab1fk = null;

		this.target = null;
	}
}
