/*
 * Connects YyOrderPayMoneyActivity's seven TextView fields to views found by id in a given root
 * view, and clears them all on unbind.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class YyOrderPayMoneyActivity_ViewBinding<T extends YyOrderPayMoneyActivity> implements Unbinder {
	protected T target;

	@UiThread
	public YyOrderPayMoneyActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
		target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
		target.tvYdTime = Utils.findRequiredViewAsType(source, R.id.tvYdTime, "field 'tvYdTime'", TextView.class);
		target.tvBaInfo = Utils.findRequiredViewAsType(source, R.id.tvBaInfo, "field 'tvBaInfo'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
		target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
		target.tvAllSalary = Utils.findRequiredViewAsType(source, R.id.tvAllSalary, "field 'tvAllSalary'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Unbinding twice throws an IllegalStateException. Once cleared, the target's fields are
		// null and must not be used.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvServiceTime = null;
		target.tvCoupon = null;
		target.tvYdTime = null;
		target.tvBaInfo = null;
		target.tvAddress = null;
		target.tvSubmit = null;
		target.tvAllSalary = null;

		this.target = null;
	}
}
