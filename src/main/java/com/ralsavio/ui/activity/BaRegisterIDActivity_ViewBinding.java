/*
 * Wires the three views of BaRegisterIDActivity into its fields and clears them again. The
 * constructor looks up each id in source and assigns the view to target; unbind nulls those fields
 * and the target, so a second call throws IllegalStateException.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class BaRegisterIDActivity_ViewBinding<T extends BaRegisterIDActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaRegisterIDActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here at binding
    // rather than later.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvUpIDF = Utils.findRequiredViewAsType(source, R.id.tvUpIDF, "field 'tvUpIDF'", ImageView.class);
    target.tvUpIDZ = Utils.findRequiredViewAsType(source, R.id.tvUpIDZ, "field 'tvUpIDZ'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSubmit = null;
    target.tvUpIDF = null;
    target.tvUpIDZ = null;

    this.target = null;
  }
}
