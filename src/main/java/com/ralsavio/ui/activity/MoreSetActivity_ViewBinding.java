/*
 * Connects MoreSetActivity's six annotated fields to their views by id and clears them. The
 * constructor fills each field with the view found under the matching id. unbind nulls the fields
 * and then the target, and it throws if called a second time.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class MoreSetActivity_ViewBinding<T extends MoreSetActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MoreSetActivity_ViewBinding(T target, View source) {
        this.target = target;

        // ttvAboutUs is filled from R.id.tvAboutUs; the quoted field name appears in the error if
        // the view is missing or not a TextView.
        target.ttvAboutUs = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'ttvAboutUs'", TextView.class);
        target.tvUserXy = Utils.findRequiredViewAsType(source, R.id.tvUserXy, "field 'tvUserXy'", TextView.class);
        target.tvQuit = Utils.findRequiredViewAsType(source, R.id.tvQuit, "field 'tvQuit'", TextView.class);
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tvProblem, "field 'tvProblem'", TextView.class);
        target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tvWxName, "field 'tvWxName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A nulled target means unbind already ran, so the call fails rather than repeating it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ttvAboutUs = null;
        target.tvUserXy = null;
        target.tvQuit = null;
        target.tvProblem = null;
        target.tvWxName = null;
        target.tvUserPhone = null;

        // Clearing target last is what arms the guard above for any later unbind.
        this.target = null;
    }
}
