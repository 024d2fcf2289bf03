/*
 * Connects GrOrderDetailActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each of the 18 @BindView fields by id inside source, and unbind sets the
 * same fields to null and drops the target.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class GrOrderDetailActivity_ViewBinding<T extends GrOrderDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view is not the expected type, so a
   * layout without one of these ids fails here instead of later with a null field.
   */
  @UiThread
  public GrOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in that lookup's error message.
    target.OrderDetail = Utils.findRequiredViewAsType(source, R.id.OrderDetail, "field 'OrderDetail'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.OrderServiceTime = Utils.findRequiredViewAsType(source, R.id.OrderServiceTime, "field 'OrderServiceTime'", TextView.class);
    target.OrderCanal = Utils.findRequiredViewAsType(source, R.id.OrderCanal, "field 'OrderCanal'", TextView.class);
    target.OrderBeginTime = Utils.findRequiredViewAsType(source, R.id.OrderBeginTime, "field 'OrderBeginTime'", TextView.class);
    target.rlvService = Utils.findRequiredViewAsType(source, R.id.rlvService, "field 'rlvService'", RecyclerView.class);
    target.tvCancelLine = Utils.findRequiredViewAsType(source, R.id.tvCancelLine, "field 'tvCancelLine'", LinearLayout.class);
    target.tvYdTime = Utils.findRequiredViewAsType(source, R.id.tvYdTime, "field 'tvYdTime'", TextView.class);
    target.tvBaNumber = Utils.findRequiredViewAsType(source, R.id.tvBaNumber, "field 'tvBaNumber'", TextView.class);
    target.OrderEndTime = Utils.findRequiredViewAsType(source, R.id.OrderEndTime, "field 'OrderEndTime'", TextView.class);
    target.tvDdCd = Utils.findRequiredViewAsType(source, R.id.tvDdCd, "field 'tvDdCd'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvYyServiceTime = Utils.findRequiredViewAsType(source, R.id.tvYyServiceTime, "field 'tvYyServiceTime'", TextView.class);
    target.OrderQd = Utils.findRequiredViewAsType(source, R.id.OrderQd, "field 'OrderQd'", TextView.class);
    target.OrderPrice = Utils.findRequiredViewAsType(source, R.id.OrderPrice, "field 'OrderPrice'", TextView.class);
    target.tvYdTimes = Utils.findRequiredViewAsType(source, R.id.tvYdTimes, "field 'tvYdTimes'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so these fields are cleared as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.OrderDetail = null;
    target.tvCancel = null;
    target.tvStatus = null;
    target.OrderServiceTime = null;
    target.OrderCanal = null;
    target.OrderBeginTime = null;
    target.rlvService = null;
    target.tvCancelLine = null;
    target.tvYdTime = null;
    target.tvBaNumber = null;
    target.OrderEndTime = null;
    target.tvDdCd = null;
    target.tvAddress = null;
    target.tvYyServiceTime = null;
    target.OrderQd = null;
    target.OrderPrice = null;
    target.tvYdTimes = null;
    target.tvRemark = null;

    // Clearing target is what makes a repeated call throw.
    this.target = null;
  }
}
