/*
 * Binds eleven view fields of GrOrderCommentActivity to views found under a given root, and clears
 * them on unbind. The fields are the five star images, the photo, three text views, the remark
 * EditText and the submit button.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.cacbodyguardapp.R;

public class GrOrderCommentActivity_ViewBinding<T extends GrOrderCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GrOrderCommentActivity_ViewBinding(T target, View source) {
    // Each findRequiredViewAsType throws if its id is missing from source or the view is not of
    // the given type, and the quoted field name goes into the error message. The ImageView,
    // TextView and EditText classes passed here must match the field types declared in the
    // activity.
    this.target = target;

    target.tvXing03 = Utils.findRequiredViewAsType(source, R.id.tvXing03, "field 'tvXing03'", ImageView.class);
    target.tvBaName = Utils.findRequiredViewAsType(source, R.id.tvBaName, "field 'tvBaName'", TextView.class);
    target.tvXing02 = Utils.findRequiredViewAsType(source, R.id.tvXing02, "field 'tvXing02'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvCommentRemark = Utils.findRequiredViewAsType(source, R.id.tvCommentRemark, "field 'tvCommentRemark'", EditText.class);
    target.tvXing04 = Utils.findRequiredViewAsType(source, R.id.tvXing04, "field 'tvXing04'", ImageView.class);
    target.tvXing05 = Utils.findRequiredViewAsType(source, R.id.tvXing05, "field 'tvXing05'", ImageView.class);
    target.tvXing01 = Utils.findRequiredViewAsType(source, R.id.tvXing01, "field 'tvXing01'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvBaImages = Utils.findRequiredViewAsType(source, R.id.tvBaImages, "field 'tvBaImages'", ImageView.class);
    target.tvBaCD = Utils.findRequiredViewAsType(source, R.id.tvBaCD, "field 'tvBaCD'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulls every bound field and then target, so the activity no longer holds its views. A second
    // call throws IllegalStateException, and @CallSuper requires any subclass that overrides
    // unbind to call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvXing03 = null;
    target.tvBaName = null;
    target.tvXing02 = null;
    target.tvSubmit = null;
    target.tvCommentRemark = null;
    target.tvXing04 = null;
    target.tvXing05 = null;
    target.tvXing01 = null;
    target.tvComment = null;
    target.tvBaImages = null;
    target.tvBaCD = null;

    this.target = null;
  }
}
