/*
 * Butter Knife view binder for CheckBaAddressActivity. The constructor looks up five views by id
 * in the source view: four are cast to TextView and tvBaImages to ImageView, and each is written
 * into the target's field. unbind sets those fields and the target reference to null, so each
 * binder instance can be cleared once.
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

public class CheckBaAddressActivity_ViewBinding<T extends CheckBaAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckBaAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBaTel = Utils.findRequiredViewAsType(source, R.id.tvBaTel, "field 'tvBaTel'", TextView.class);
    target.tvBaLocation = Utils.findRequiredViewAsType(source, R.id.tvBaLocation, "field 'tvBaLocation'", TextView.class);
    target.tvBaName = Utils.findRequiredViewAsType(source, R.id.tvBaName, "field 'tvBaName'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.tvBaImages = Utils.findRequiredViewAsType(source, R.id.tvBaImages, "field 'tvBaImages'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaTel = null;
    target.tvBaLocation = null;
    target.tvBaName = null;
    target.tvBack = null;
    target.tvBaImages = null;

    this.target = null;
  }
}
