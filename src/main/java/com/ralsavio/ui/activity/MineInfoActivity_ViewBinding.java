/*
 * Connects MineInfoActivity's annotated fields to their views and clears them again. The
 * constructor looks up each view by id in the source view and stores it, cast to the field's type,
 * in the matching field of the target. unbind nulls the same eleven fields and drops the target
 * reference. The two calls must come in that order, and unbind works only once.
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

public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is not found or the view has another type; the
        // quoted field name is used in that error message.
        target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
        target.tvMyComment = Utils.findRequiredViewAsType(source, R.id.tvMyComment, "field 'tvMyComment'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvMyCoupon = Utils.findRequiredViewAsType(source, R.id.tvMyCoupon, "field 'tvMyCoupon'", TextView.class);
        target.tvUserCd = Utils.findRequiredViewAsType(source, R.id.tvUserCd, "field 'tvUserCd'", TextView.class);
        // tvSalary is cast to LinearLayout to match its declared type in the activity, not
        // TextView.
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tvSalary, "field 'tvSalary'", LinearLayout.class);
        target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
        target.tvMySalary = Utils.findRequiredViewAsType(source, R.id.tvMySalary, "field 'tvMySalary'", TextView.class);
        target.tvGrOrder = Utils.findRequiredViewAsType(source, R.id.tvGrOrder, "field 'tvGrOrder'", TextView.class);
        target.tvDDOrder = Utils.findRequiredViewAsType(source, R.id.tvDDOrder, "field 'tvDDOrder'", TextView.class);
        target.tvMoreSet = Utils.findRequiredViewAsType(source, R.id.tvMoreSet, "field 'tvMoreSet'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFeedBack = null;
        target.tvMyComment = null;
        target.tvName = null;
        target.tvMyCoupon = null;
        target.tvUserCd = null;
        target.tvSalary = null;
        target.tvCallPhone = null;
        target.tvMySalary = null;
        target.tvGrOrder = null;
        target.tvDDOrder = null;
        target.tvMoreSet = null;

        // Clearing target last is what makes the guard above reject any later unbind.
        this.target = null;
    }
}
