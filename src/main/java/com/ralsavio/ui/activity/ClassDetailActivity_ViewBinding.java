/*
 * Butter Knife binding for ClassDetailActivity. The constructor looks up the four views in source
 * by id and stores them in the activity's fields. unbind clears those fields and the target, so
 * the binding no longer holds the views.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class ClassDetailActivity_ViewBinding<T extends ClassDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, and its error names the field.
    target.tvBtnCommit = Utils.findRequiredViewAsType(source, R.id.tvBtnCommit, "field 'tvBtnCommit'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rlvService = Utils.findRequiredViewAsType(source, R.id.rlvService, "field 'rlvService'", RecyclerView.class);
    target.rlvPrice = Utils.findRequiredViewAsType(source, R.id.rlvPrice, "field 'rlvPrice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBtnCommit = null;
    target.tvContent = null;
    target.rlvService = null;
    target.rlvPrice = null;

    this.target = null;
  }
}
