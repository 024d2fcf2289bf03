/*
 * Binds the submit, cancel and remark TextViews of a BaRegisterAgreeActivity from source when
 * constructed, and sets them back to null in unbind. A missing view fails binding.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class BaRegisterAgreeActivity_ViewBinding<T extends BaRegisterAgreeActivity> implements Unbinder {

  protected T target;

  @UiThread
  public BaRegisterAgreeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvCanel = Utils.findRequiredViewAsType(source, R.id.tvCanel, "field 'tvCanel'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSubmit = null;
    target.tvCanel = null;
    target.tvRemark = null;

    this.target = null;
  }
}
