/*
 * ButterKnife view binder for MainActivity. The constructor looks up five views by ID in source
 * and assigns them to the target's package-visible fields; Utils.findRequiredViewAsType fails when
 * a view is missing or of another type. unbind nulls those fields and forgets the target, so a
 * second unbind throws IllegalStateException.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RecyclerView.class);
    target.llypfm1 = Utils.findRequiredViewAsType(source, R.id.llypfm1, "field 'llypfm1'", LinearLayout.class);
    target.llypfm = Utils.findRequiredViewAsType(source, R.id.llypfm, "field 'llypfm'", LinearLayout.class);
    target.rlvNews = Utils.findRequiredViewAsType(source, R.id.rlvNews, "field 'rlvNews'", RecyclerView.class);
    target.tvDDStatus = Utils.findRequiredViewAsType(source, R.id.tvDDStatus, "field 'tvDDStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvContent = null;
    target.llypfm1 = null;
    target.llypfm = null;
    target.rlvNews = null;
    target.tvDDStatus = null;

    // Clearing target is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
