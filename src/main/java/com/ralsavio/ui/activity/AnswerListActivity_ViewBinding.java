/*
 * ButterKnife binding for AnswerListActivity. The constructor finds the problem and count
 * TextViews and the RecyclerView in the source view and assigns them to the activity's fields.
 * unbind sets those fields back to null and can run only once.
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

public class AnswerListActivity_ViewBinding<T extends AnswerListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AnswerListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tvProblem, "field 'tvProblem'", TextView.class);
        target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvAnswerCount, "field 'tvAnswerCount'", TextView.class);
        // Each lookup throws if the id is absent or has another view type; the string names the
        // field in that error.
        target.rlvTeamMembers = Utils.findRequiredViewAsType(source, R.id.rlvTeamMembers, "field 'rlvTeamMembers'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind after the target has been cleared throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvProblem = null;
        target.tvAnswerCount = null;
        target.rlvTeamMembers = null;

        this.target = null;
    }
}
