/*
 * Links the nine annotated view fields of BaRegisterInfoActivity to views in the inflated layout,
 * and clears them again. The constructor finds each id in the source view and casts it to the
 * declared type, failing if a view is missing or of the wrong type. unbind nulls the same fields
 * and drops the target, so a second call throws IllegalStateException.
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

public class BaRegisterInfoActivity_ViewBinding<T extends BaRegisterInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaRegisterInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field description string only appears in the error message raised when the id is missing
    // or the view type doesn't match.
    target.etBirthDay = Utils.findRequiredViewAsType(source, R.id.etBirthDay, "field 'etBirthDay'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", TextView.class);
    target.tvSSubmit = Utils.findRequiredViewAsType(source, R.id.tvSSubmit, "field 'tvSSubmit'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvChoosePic = Utils.findRequiredViewAsType(source, R.id.tvChoosePic, "field 'tvChoosePic'", ImageView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.tvWfzPic = Utils.findRequiredViewAsType(source, R.id.tvWfzPic, "field 'tvWfzPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and throwing here keeps each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etBirthDay = null;
    target.etHeight = null;
    target.tvSSubmit = null;
    target.etAddress = null;
    target.tvSubmit = null;
    target.tvChoosePic = null;
    target.etWeight = null;
    target.etName = null;
    target.tvWfzPic = null;

    this.target = null;
  }
}
