/*
 * Connects the six RecyclerView fields of GrOrderActivity to views found under a given root, and
 * clears them again on unbind as the Unbinder for ButterKnife.bind.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class GrOrderActivity_ViewBinding<T extends GrOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GrOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // RecyclerView, so a layout that lacks any of these ids fails here. The quoted field name goes
    // into that error message.
    target.tab1fwz = Utils.findRequiredViewAsType(source, R.id.tab1fwz, "field 'tab1fwz'", RecyclerView.class);
    target.tab1fw = Utils.findRequiredViewAsType(source, R.id.tab1fw, "field 'tab1fw'", RecyclerView.class);
    target.tab1fk = Utils.findRequiredViewAsType(source, R.id.tab1fk, "field 'tab1fk'", RecyclerView.class);
    target.tab1all = Utils.findRequiredViewAsType(source, R.id.tab1all, "field 'tab1all'", RecyclerView.class);
    target.tab1xd = Utils.findRequiredViewAsType(source, R.id.tab1xd, "field 'tab1xd'", RecyclerView.class);
    target.tab1ff = Utils.findRequiredViewAsType(source, R.id.tab1ff, "field 'tab1ff'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target. Nulling the fields stops the
    // activity from holding on to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab1fwz = null;
    target.tab1fw = null;
    target.tab1fk = null;
    target.tab1all = null;
    target.tab1xd = null;
    target.tab1ff = null;

    this.target = null;
  }
}
