/*
 * Butter Knife view binder for CancelYyOrderActivity. The constructor looks up four views by id in
 * the source view, casts each to TextView and writes it into the target's field. unbind sets those
 * fields and the target reference to null, so each binder instance can be cleared once.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class CancelYyOrderActivity_ViewBinding<T extends CancelYyOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CancelYyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvWyPrice = Utils.findRequiredViewAsType(source, R.id.tvWyPrice, "field 'tvWyPrice'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvNoCancel = Utils.findRequiredViewAsType(source, R.id.tvNoCancel, "field 'tvNoCancel'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWyPrice = null;
    target.tvComment = null;
    target.tvNoCancel = null;
    target.tvCancel = null;

    this.target = null;
  }
}
