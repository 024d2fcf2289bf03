/*
 * Binds the four TextView fields of a CancelOrderActivity to the views with the same ids under a
 * given root view, and clears them again on unbind. Each lookup fails at once if the layout lacks
 * its view, so the layout must hold all four.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class CancelOrderActivity_ViewBinding<T extends CancelOrderActivity> implements Unbinder
{
    protected T target;
    
    @UiThread
    public CancelOrderActivity_ViewBinding(final T target, final View source) {
        this.target = target;
        target.tvNoCancel = Utils.findRequiredViewAsType(source, R.id.tvNoCancel, "field 'tvNoCancel'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.tvWyPrice = Utils.findRequiredViewAsType(source, R.id.tvWyPrice, "field 'tvWyPrice'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        if (target == null) {
            // unbind may run only once, because it nulls target and a second call finds it null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvNoCancel = null;
        target.tvComment = null;
        target.tvWyPrice = null;
        target.tvCancel = null;
        this.target = null;
    }
}
