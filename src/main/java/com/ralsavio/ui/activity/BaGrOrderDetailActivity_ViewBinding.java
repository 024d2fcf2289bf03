/*
 * Binds twenty views from a layout root onto fields of a BaGrOrderDetailActivity and clears them
 * again. The constructor looks up each id under source and casts it to the field's type, so all
 * lookups happen once, when binding. unbind then nulls every one of those fields and drops the
 * target, which means it may run only once per binding.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class BaGrOrderDetailActivity_ViewBinding<T extends BaGrOrderDetailActivity> implements Unbinder {

  /**
   * Non-null from construction until unbind; unbind uses it as the only sign that the bindings are
   * still live.
   */
  protected T target;

  @UiThread
  public BaGrOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Four of the ids (tvCtsUPhone, tvYdTimez, tvOvertime, tvCtsPhone) are bound as LinearLayout
    // despite their tv prefix, so the layout must declare those ids as LinearLayout views.
    // Otherwise the required-view lookup fails at bind time.
    target.tvCtsUPhone = Utils.findRequiredViewAsType(source, R.id.tvCtsUPhone, "field 'tvCtsUPhone'", LinearLayout.class);
    target.tvBaDaTimew = Utils.findRequiredViewAsType(source, R.id.tvBaDaTimew, "field 'tvBaDaTimew'", TextView.class);
    target.tvDdCd = Utils.findRequiredViewAsType(source, R.id.tvDdCd, "field 'tvDdCd'", TextView.class);
    target.tvYdTime = Utils.findRequiredViewAsType(source, R.id.tvYdTime, "field 'tvYdTime'", TextView.class);
    target.tvXdBaTime = Utils.findRequiredViewAsType(source, R.id.tvXdBaTime, "field 'tvXdBaTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvYdTimes = Utils.findRequiredViewAsType(source, R.id.tvYdTimes, "field 'tvYdTimes'", TextView.class);
    target.tvBaPhone = Utils.findRequiredViewAsType(source, R.id.tvBaPhone, "field 'tvBaPhone'", TextView.class);
    target.tvBaDaTime = Utils.findRequiredViewAsType(source, R.id.tvBaDaTime, "field 'tvBaDaTime'", TextView.class);
    target.tvXdPhone = Utils.findRequiredViewAsType(source, R.id.tvXdPhone, "field 'tvXdPhone'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvYdTimez = Utils.findRequiredViewAsType(source, R.id.tvYdTimez, "field 'tvYdTimez'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvYyServiceTime = Utils.findRequiredViewAsType(source, R.id.tvYyServiceTime, "field 'tvYyServiceTime'", TextView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tvOvertime, "field 'tvOvertime'", LinearLayout.class);
    target.tvCtsPhone = Utils.findRequiredViewAsType(source, R.id.tvCtsPhone, "field 'tvCtsPhone'", LinearLayout.class);
    target.tvBaRefundPrice = Utils.findRequiredViewAsType(source, R.id.tvBaRefundPrice, "field 'tvBaRefundPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvBaAllPrice = Utils.findRequiredViewAsType(source, R.id.tvBaAllPrice, "field 'tvBaAllPrice'", TextView.class);
    target.tvBaIsoOvertime = Utils.findRequiredViewAsType(source, R.id.tvBaIsoOvertime, "field 'tvBaIsoOvertime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding lands here, because the first call left this.target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same twenty fields that the constructor filled, so the activity keeps no
    // references to the views of the layout after unbinding.
    target.tvCtsUPhone = null;
    target.tvBaDaTimew = null;
    target.tvDdCd = null;
    target.tvYdTime = null;
    target.tvXdBaTime = null;
    target.tvAddress = null;
    target.tvYdTimes = null;
    target.tvBaPhone = null;
    target.tvBaDaTime = null;
    target.tvXdPhone = null;
    target.tvCancel = null;
    target.tvYdTimez = null;
    target.tvStatus = null;
    target.tvYyServiceTime = null;
    target.tvOvertime = null;
    target.tvCtsPhone = null;
    target.tvBaRefundPrice = null;
    target.tvRemark = null;
    target.tvBaAllPrice = null;
    target.tvBaIsoOvertime = null;

    // Clearing the target last makes any later unbind fail at the guard above instead of touching
    // the activity again.
    this.target = null;
  }
}
