/*
 * Connects BeginReceivingActivity's view fields to the views of a layout and later clears them
 * again, in the form ButterKnife uses for generated bindings. The constructor looks up each of
 * twenty ids in the source view and stores the typed result in the matching field of the target.
 * unbind sets those same twenty fields and the stored target to null. Binding must happen before
 * the activity touches any of these fields, and after unbind they are null again.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class BeginReceivingActivity_ViewBinding<T extends BeginReceivingActivity> implements
        Unbinder{
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public BeginReceivingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is absent from source or the
    // view has another type, so a layout change fails here rather than as a later null.
    target.tvxx02 = Utils.findRequiredViewAsType(source, R.id.tvxx02, "field 'tvxx02'",
        ImageView.class);
    target.OrderRemark = Utils.findRequiredViewAsType(source, R.id.OrderRemark, "field 'OrderRemark'",
        TextView.class);
    target.tvxx04 = Utils.findRequiredViewAsType(source, R.id.tvxx04, "field 'tvxx04'",
        ImageView.class);
    target.OrderQd = Utils.findRequiredViewAsType(source, R.id.OrderQd, "field 'OrderQd'",
        TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'",
        TextView.class);
    target.ivMinePic = Utils.findRequiredViewAsType(source, R.id.ivMinePic, "field 'ivMinePic'",
        ImageView.class);
    target.tvUserCommen = Utils.findRequiredViewAsType(source, R.id.tvUserCommen, "field 'tvUserCommen'",
        TextView.class);
    target.tvxx05 = Utils.findRequiredViewAsType(source, R.id.tvxx05, "field 'tvxx05'",
        ImageView.class);
    target.tvCheckOrder = Utils.findRequiredViewAsType(source, R.id.tvCheckOrder, "field 'tvCheckOrder'",
        TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'",
        TextView.class);
    target.OrderDistance = Utils.findRequiredViewAsType(source, R.id.OrderDistance, "field 'OrderDistance'",
        TextView.class);
    // OrderTime is bound as a RelativeLayout, so the layout's OrderTime view must be that type or
    // a subclass of it.
    target.OrderTime = Utils.findRequiredViewAsType(source, R.id.OrderTime, "field 'OrderTime'",
        RelativeLayout.class);
    target.tvxx01 = Utils.findRequiredViewAsType(source, R.id.tvxx01, "field 'tvxx01'",
        ImageView.class);
    target.tvMySalary = Utils.findRequiredViewAsType(source, R.id.tvMySalary, "field 'tvMySalary'",
        TextView.class);
    target.OrderCanal = Utils.findRequiredViewAsType(source, R.id.OrderCanal, "field 'OrderCanal'",
        TextView.class);
    target.OrderYDTime = Utils.findRequiredViewAsType(source, R.id.OrderYDTime, "field 'OrderYDTime'",
        TextView.class);
    target.tvxx03 = Utils.findRequiredViewAsType(source, R.id.tvxx03, "field 'tvxx03'",
        ImageView.class);
    target.tvCBeginOrder = Utils.findRequiredViewAsType(source, R.id.tvCBeginOrder, "field 'tvCBeginOrder'",
        TextView.class);
    target.OrderAddress = Utils.findRequiredViewAsType(source, R.id.OrderAddress, "field 'OrderAddress'",
        TextView.class);
    target.tvEndOrder = Utils.findRequiredViewAsType(source, R.id.tvEndOrder, "field 'tvEndOrder'",
        TextView.class);
    }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvxx02 = null;
    target.OrderRemark = null;
    target.tvxx04 = null;
    target.OrderQd = null;
    target.tvOrderNumber = null;
    target.ivMinePic = null;
    target.tvUserCommen = null;
    target.tvxx05 = null;
    target.tvCheckOrder = null;
    target.tvName = null;
    target.OrderDistance = null;
    target.OrderTime = null;
    target.tvxx01 = null;
    target.tvMySalary = null;
    target.OrderCanal = null;
    target.OrderYDTime = null;
    target.tvxx03 = null;
    target.tvCBeginOrder = null;
    target.OrderAddress = null;
    target.tvEndOrder = null;


    // Cleared last, after the fields, so the check above rejects any later call.
    this.target = null;
    }
  }
