/*
 * Binds a CameraActivity's jCameraView field to the view with id jcameraview under a given root
 * view, and clears it on unbind. The constructor fills the field at once and fails if the layout
 * lacks that view.
 */
package com.ralsavio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelix.camera.JCameraView;
import com.alvetor.cacbodyguardapp.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder
{
    protected T target;
    
    @UiThread
    public CameraActivity_ViewBinding(final T target, final View source) {
        this.target = target;
        target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // unbind may run only once, because it nulls target and a second call finds it null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.jCameraView = null;
        this.target = null;
    }
}
