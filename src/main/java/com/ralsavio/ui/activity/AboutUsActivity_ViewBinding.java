/*
 * ButterKnife binding for AboutUsActivity. The constructor finds the four TextViews in the given
 * root view and stores them in the activity's package-visible fields, and unbind sets them back to
 * null. A binding can be cleared only once.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AboutUsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // string names the field in that error.
        target.tvWebUrl = Utils.findRequiredViewAsType(source, R.id.tvWebUrl, "field 'tvWebUrl'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWebUrl = null;
        target.tvEmail = null;
        target.tvAddress = null;
        target.tvTel = null;

        // Dropping the target reference releases the activity and marks this binding as cleared.
        this.target = null;
    }
}
