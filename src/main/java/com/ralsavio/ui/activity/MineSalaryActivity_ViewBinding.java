/*
 * Connects MineSalaryActivity's three annotated fields to their views by id, then clears them.
 * unbind nulls each field and the target, so a second unbind throws.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class MineSalaryActivity_ViewBinding<T extends MineSalaryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineSalaryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup id is R.id.rlvTeamMembers while the field is rlvTeamorgs; the quoted name in
        // the error text follows the field.
        target.rlvTeamorgs = Utils.findRequiredViewAsType(source, R.id.rlvTeamMembers, "field 'rlvTeamorgs'", RecyclerView.class);
        target.tvCheckMore = Utils.findRequiredViewAsType(source, R.id.tvCheckMore, "field 'tvCheckMore'", TextView.class);
        target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tvMyBalance, "field 'tvMyBalance'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlvTeamorgs = null;
        target.tvCheckMore = null;
        target.tvMyBalance = null;

        this.target = null;
    }
}
