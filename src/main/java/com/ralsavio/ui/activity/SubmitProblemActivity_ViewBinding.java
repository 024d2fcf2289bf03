/*
 * Binds the submit button and the feedback EditText of SubmitProblemActivity by id and clears both
 * in unbind. Each lookup fails at bind time if its view is missing or of another class, and a
 * second unbind throws.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class SubmitProblemActivity_ViewBinding<T extends SubmitProblemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SubmitProblemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.etFeedBack, "field 'etFeedBack'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSubmit = null;
    target.etFeedBack = null;

    this.target = null;
  }
}
