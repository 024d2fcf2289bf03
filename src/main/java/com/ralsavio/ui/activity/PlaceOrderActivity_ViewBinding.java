/*
 * Connects a PlaceOrderActivity's view fields to views inside a given source View, following
 * ButterKnife's Unbinder contract. The constructor looks up sixteen views by resource id and
 * stores each in a field of the target. Later, unbind nulls those same sixteen fields and drops
 * the target reference. Binding happens once in the constructor, and unbind may run only once per
 * binding.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class PlaceOrderActivity_ViewBinding<T extends PlaceOrderActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; it becomes null afterwards, which is how unbind detects
   * a second call.
   */
  protected T target;

  @UiThread
  public PlaceOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; a missing id
    // fails with a message naming the field, so the layout must contain all sixteen ids.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.number_picker_date, "field 'datePicker'", NumberPicker.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.OrderTimeYes = Utils.findRequiredViewAsType(source, R.id.OrderTimeYes, "field 'OrderTimeYes'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tvServicePrice, "field 'tvServicePrice'", TextView.class);
    target.minutePicker = Utils.findRequiredViewAsType(source, R.id.number_picker_minute, "field 'minutePicker'", NumberPicker.class);
    target.OrderTime = Utils.findRequiredViewAsType(source, R.id.OrderTime, "field 'OrderTime'", RelativeLayout.class);
    target.tvDDSubmit = Utils.findRequiredViewAsType(source, R.id.tvDDSubmit, "field 'tvDDSubmit'", TextView.class);
    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.number_picker_hour, "field 'hourPicker'", NumberPicker.class);
    target.tvNumberAdd = Utils.findRequiredViewAsType(source, R.id.tvNumberAdd, "field 'tvNumberAdd'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", EditText.class);
    target.tvNumberRed = Utils.findRequiredViewAsType(source, R.id.tvNumberRed, "field 'tvNumberRed'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", EditText.class);
    target.tvChooseOther = Utils.findRequiredViewAsType(source, R.id.tvChooseOther, "field 'tvChooseOther'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.OrderTimeCanel = Utils.findRequiredViewAsType(source, R.id.OrderTimeCanel, "field 'OrderTimeCanel'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so these sixteen fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released even if the activity object is kept alive.
    target.datePicker = null;
    target.tvOrderTime = null;
    target.tvAddress = null;
    target.OrderTimeYes = null;
    target.tvServicePrice = null;
    target.minutePicker = null;
    target.OrderTime = null;
    target.tvDDSubmit = null;
    target.hourPicker = null;
    target.tvNumberAdd = null;
    target.tvRemark = null;
    target.tvNumberRed = null;
    target.tvServiceTime = null;
    target.tvChooseOther = null;
    target.tvNumber = null;
    target.OrderTimeCanel = null;

    // Marks this binding as spent, so the check above rejects any later call.
    this.target = null;
  }
}
