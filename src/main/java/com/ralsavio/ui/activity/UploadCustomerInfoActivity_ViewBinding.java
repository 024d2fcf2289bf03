/*
 * Connects four views from an inflated layout to an activity's fields and later disconnects them:
 * the constructor finds each view by id under source and casts it to the field's widget type,
 * while unbind nulls those same fields and drops the stored target. A second unbind throws,
 * because the target is already gone.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class UploadCustomerInfoActivity_ViewBinding<T extends UploadCustomerInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UploadCustomerInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", EditText.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup1 = null;
    target.tvSubmit = null;
    target.tvName = null;
    target.tvAge = null;

    this.target = null;
  }
}
