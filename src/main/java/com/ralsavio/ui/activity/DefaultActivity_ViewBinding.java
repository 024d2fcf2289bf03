/*
 * Binds and clears DefaultActivity's four TextViews. The constructor looks up each id in source
 * and assigns the matching field, throwing if a view is missing or has another type. unbind nulls
 * the fields and drops the target.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class DefaultActivity_ViewBinding<T extends DefaultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DefaultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvZbry = Utils.findRequiredViewAsType(source, R.id.tvZbry, "field 'tvZbry'", TextView.class);
    target.tvZcbb = Utils.findRequiredViewAsType(source, R.id.tvZcbb, "field 'tvZcbb'", TextView.class);
    target.tvWybb = Utils.findRequiredViewAsType(source, R.id.tvWybb, "field 'tvWybb'", TextView.class);
    target.tvZcbm = Utils.findRequiredViewAsType(source, R.id.tvZcbm, "field 'tvZcbm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZbry = null;
    target.tvZcbb = null;
    target.tvWybb = null;
    target.tvZcbm = null;

    this.target = null;
  }
}
