/*
 * Binds all twenty-one @BindView fields of YyOrderDetailActivity to views under source and clears
 * them again. The constructor looks up each view by id and casts it to the field's declared type,
 * TextView or LinearLayout. unbind nulls the same fields and then the stored target, so a later
 * unbind throws. The assignments run in a different order from the declarations, which does not
 * matter because each lookup is independent.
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

public class YyOrderDetailActivity_ViewBinding<T extends YyOrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public YyOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing from source or the view is not of the
    // given class; the quoted field name is what the failure message reports.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", LinearLayout.class);
    target.tvYdTimes = Utils.findRequiredViewAsType(source, R.id.tvYdTimes, "field 'tvYdTimes'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tvPrices, "field 'tvPrices'", LinearLayout.class);
    target.tvYyServiceTime = Utils.findRequiredViewAsType(source, R.id.tvYyServiceTime, "field 'tvYyServiceTime'", TextView.class);
    target.tvCheakAddress = Utils.findRequiredViewAsType(source, R.id.tvCheakAddress, "field 'tvCheakAddress'", TextView.class);
    target.tvCTel = Utils.findRequiredViewAsType(source, R.id.tvCTel, "field 'tvCTel'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", LinearLayout.class);
    target.tvPayYfPrice = Utils.findRequiredViewAsType(source, R.id.tvPayYfPrice, "field 'tvPayYfPrice'", TextView.class);
    target.tvCancelLine = Utils.findRequiredViewAsType(source, R.id.tvCancelLine, "field 'tvCancelLine'", LinearLayout.class);
    target.tvCheck01 = Utils.findRequiredViewAsType(source, R.id.tvCheck01, "field 'tvCheck01'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPayYfPriceLine = Utils.findRequiredViewAsType(source, R.id.tvPayYfPriceLine, "field 'tvPayYfPriceLine'", LinearLayout.class);
    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tvArticleName, "field 'tvArticleName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvYdTime = Utils.findRequiredViewAsType(source, R.id.tvYdTime, "field 'tvYdTime'", TextView.class);
    target.tvDdCd = Utils.findRequiredViewAsType(source, R.id.tvDdCd, "field 'tvDdCd'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvBaNumber = Utils.findRequiredViewAsType(source, R.id.tvBaNumber, "field 'tvBaNumber'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked first, so a repeated call fails loudly instead of nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops this binding's references to the activity's views. A field
    // added to the activity with @BindView needs a line both here and in the constructor.
    target.tvPrice = null;
    target.tvCheck = null;
    target.tvYdTimes = null;
    target.tvPrices = null;
    target.tvYyServiceTime = null;
    target.tvCheakAddress = null;
    target.tvCTel = null;
    target.tvServiceTime = null;
    target.tvPayYfPrice = null;
    target.tvCancelLine = null;
    target.tvCheck01 = null;
    target.tvAddress = null;
    target.tvPayYfPriceLine = null;
    target.tvArticleName = null;
    target.tvStatus = null;
    target.tvYdTime = null;
    target.tvDdCd = null;
    target.tvRemark = null;
    target.tvBaNumber = null;
    target.tvCancel = null;
    target.tvAllPrice = null;

    // Cleared last, after the fields, so the guard above sees null on any later call.
    this.target = null;
  }
}
