package com.ralsavio.presenter;

import com.ralsavio.constracts.IBasePresenter;

import java.lang.ref.WeakReference;

/**
 * Presenter base: holds the view weakly. mViewRef is never null; get() is null while no view is
 * attached.
 */
public abstract class BasePresenter<V> implements IBasePresenter<V> {
    protected WeakReference<V> mViewRef = new WeakReference<>(null);

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        mViewRef.clear();
    }

    @Override
    public V getView() {
        return mViewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        return mViewRef.get() != null;
    }
}
