/*
 * ButterKnife binding for HeaderHelper. The constructor looks up each required view in source,
 * assigns it to the target's package-private fields, and attaches click listeners to tv_back and
 * iv_back. unbind reverses this: it nulls the fields, removes both listeners and drops the target,
 * and a second unbind throws.
 */
package com.ralsavio.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.alvetor.cacbodyguardapp.R;

public class HeaderHelper_ViewBinding<T extends HeaderHelper> implements Unbinder {
  protected T target;

  private View tvBackView;

  private View ivBackView;

  @UiThread
  public HeaderHelper_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired helpers throw if an id is absent from source, so include_header must
    // contain all five views.
    target.tv_right = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClickBack'");
    target.tv_back = butterknife.internal.Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    // iv_back calls onClickBackText, which forwards to onClickBack, so both views run the same
    // back handling.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickBackText'");
    target.iv_back = butterknife.internal.Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBackText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; this check makes a second call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.tv_title = null;
    target.toolbar = null;
    target.tv_back = null;
    target.iv_back = null;

    // Removing the listeners stops the views from keeping references to the target after
    // unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
