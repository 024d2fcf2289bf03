/*
 * Links the seven annotated TextView fields of BaRegisterResultActivity to views in the inflated
 * layout, and clears them. The constructor finds each id in the source view and fails if one is
 * missing or is not a TextView. unbind nulls those fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class BaRegisterResultActivity_ViewBinding<T extends BaRegisterResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaRegisterResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvReasen = Utils.findRequiredViewAsType(source, R.id.tvReasen, "field 'tvReasen'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the fields were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWeight = null;
    target.tvSubmit = null;
    target.tvIdNumber = null;
    target.tvHeight = null;
    target.tvName = null;
    target.tvReasen = null;
    target.tvAddress = null;

    this.target = null;
  }
}
