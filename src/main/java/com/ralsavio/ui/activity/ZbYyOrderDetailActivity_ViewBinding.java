/*
 * Connects each @BindView field of ZbYyOrderDetailActivity to its view in a layout, and later
 * clears those fields. The constructor looks up every id in the given source view and casts it to
 * the field's type. Utils.findRequiredViewAsType fails if a view is missing or has another type.
 * unbind sets the same fields back to null and may run only once per binding.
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

public class ZbYyOrderDetailActivity_ViewBinding<T extends ZbYyOrderDetailActivity> implements Unbinder {
    /**
     * Kept only between construction and unbind. Null here means the bindings have been cleared.
     */
    protected T target;

    @UiThread
    public ZbYyOrderDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup passes a description naming the field, so a missing or mistyped view is
        // reported against that field.
        target.tvCancelLine = Utils.findRequiredViewAsType(source, R.id.tvCancelLine, "field 'tvCancelLine'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", LinearLayout.class);
        target.tvCheck01 = Utils.findRequiredViewAsType(source, R.id.tvCheck01, "field 'tvCheck01'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvCTel = Utils.findRequiredViewAsType(source, R.id.tvCTel, "field 'tvCTel'", TextView.class);
        target.tvYdTimes = Utils.findRequiredViewAsType(source, R.id.tvYdTimes, "field 'tvYdTimes'", TextView.class);
        target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tvArticleName, "field 'tvArticleName'", TextView.class);
        target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tvPrices, "field 'tvPrices'", LinearLayout.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", LinearLayout.class);
        target.tvBaNumber = Utils.findRequiredViewAsType(source, R.id.tvBaNumber, "field 'tvBaNumber'", TextView.class);
        target.tvPayYfPrice = Utils.findRequiredViewAsType(source, R.id.tvPayYfPrice, "field 'tvPayYfPrice'", TextView.class);
        target.tvCheakAddress = Utils.findRequiredViewAsType(source, R.id.tvCheakAddress, "field 'tvCheakAddress'", TextView.class);
        target.tvYyServiceTime = Utils.findRequiredViewAsType(source, R.id.tvYyServiceTime, "field 'tvYyServiceTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvYdTime = Utils.findRequiredViewAsType(source, R.id.tvYdTime, "field 'tvYdTime'", TextView.class);
        target.tvPayYfPriceLine = Utils.findRequiredViewAsType(source, R.id.tvPayYfPriceLine, "field 'tvPayYfPriceLine'", LinearLayout.class);
        target.tvDdCd = Utils.findRequiredViewAsType(source, R.id.tvDdCd, "field 'tvDdCd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field the constructor set is cleared, so the activity holds no views after
        // unbinding.
        target.tvCancelLine = null;
        target.tvAddress = null;
        target.tvAllPrice = null;
        target.tvStatus = null;
        target.tvCheck = null;
        target.tvCheck01 = null;
        target.tvRemark = null;
        target.tvCancel = null;
        target.tvCTel = null;
        target.tvYdTimes = null;
        target.tvArticleName = null;
        target.tvPrices = null;
        target.tvServiceTime = null;
        target.tvBaNumber = null;
        target.tvPayYfPrice = null;
        target.tvCheakAddress = null;
        target.tvYyServiceTime = null;
        target.tvPrice = null;
        target.tvYdTime = null;
        target.tvPayYfPriceLine = null;
        target.tvDdCd = null;

        // Dropping the reference releases the activity and marks the bindings as cleared for the
        // check above.
        this.target = null;
    }
}
