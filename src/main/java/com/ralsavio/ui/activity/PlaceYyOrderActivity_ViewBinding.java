/*
 * Wires fifteen views of the PlaceYyOrderActivity layout into the activity's fields, then clears
 * them again. The constructor looks up each view by id under the given source view and casts it to
 * the field's type. unbind sets every field back to null and drops the target, so it can succeed
 * only once per instance. The type parameter T lets a subclass of the activity use the same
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

public class PlaceYyOrderActivity_ViewBinding<T extends PlaceYyOrderActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value here is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent under source or the
   * view has another class, Utils fails with the quoted field name in its message, so a layout
   * that loses one of these ids fails at bind time.
   */
  @UiThread
  public PlaceYyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumberRed = Utils.findRequiredViewAsType(source, R.id.tvNumberRed, "field 'tvNumberRed'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvNumberAdd = Utils.findRequiredViewAsType(source, R.id.tvNumberAdd, "field 'tvNumberAdd'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvDDSubmit = Utils.findRequiredViewAsType(source, R.id.tvDDSubmit, "field 'tvDDSubmit'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The four pickers come from the number_picker_* ids, whose names differ from the field names
    // they fill.
    target.minutePicker = Utils.findRequiredViewAsType(source, R.id.number_picker_minute, "field 'minutePicker'", NumberPicker.class);
    target.OrderTimeCanel = Utils.findRequiredViewAsType(source, R.id.OrderTimeCanel, "field 'OrderTimeCanel'", TextView.class);
    target.monthPicker = Utils.findRequiredViewAsType(source, R.id.number_picker_month, "field 'monthPicker'", NumberPicker.class);
    target.OrderTimeYes = Utils.findRequiredViewAsType(source, R.id.OrderTimeYes, "field 'OrderTimeYes'", TextView.class);
    target.OrderTime = Utils.findRequiredViewAsType(source, R.id.OrderTime, "field 'OrderTime'", RelativeLayout.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.number_picker_date, "field 'datePicker'", NumberPicker.class);
    target.tvChooseOther = Utils.findRequiredViewAsType(source, R.id.tvChooseOther, "field 'tvChooseOther'", TextView.class);
    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.number_picker_hour, "field 'hourPicker'", NumberPicker.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumberRed = null;
    target.tvOrderTime = null;
    target.tvNumberAdd = null;
    target.tvNumber = null;
    target.tvDDSubmit = null;
    target.tvAddress = null;
    target.minutePicker = null;
    target.OrderTimeCanel = null;
    target.monthPicker = null;
    target.OrderTimeYes = null;
    target.OrderTime = null;
    target.datePicker = null;
    target.tvChooseOther = null;
    target.hourPicker = null;
    target.tvRemark = null;

    this.target = null;
  }
}
