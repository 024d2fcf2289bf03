/*
 * Binds the three views ProblemListActivity uses, the submit button, the RecyclerView and the
 * count label, by id, and clears them in unbind. A second unbind throws IllegalStateException,
 * because the first one nulls target at its end.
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

public class ProblemListActivity_ViewBinding<T extends ProblemListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProblemListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing under source or the view is of another
    // class.
    target.tvSubmitProblem = Utils.findRequiredViewAsType(source, R.id.tvSubmitProblem, "field 'tvSubmitProblem'", TextView.class);
    target.rlvTeamMembers = Utils.findRequiredViewAsType(source, R.id.rlvTeamMembers, "field 'rlvTeamMembers'", RecyclerView.class);
    target.tvProblemCount = Utils.findRequiredViewAsType(source, R.id.tvProblemCount, "field 'tvProblemCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSubmitProblem = null;
    target.rlvTeamMembers = null;
    target.tvProblemCount = null;

    this.target = null;
  }
}
