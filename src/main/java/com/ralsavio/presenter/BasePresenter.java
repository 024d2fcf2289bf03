package com.ralsavio.presenter;

import com.ralsavio.constracts.IBasePresenter;

import java.lang.ref.WeakReference;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the view weakly. mViewRef is never null; get() is null while no view is
 * attached. detachView also unsubscribes the requests kept in mSubscriptions, so their answers
 * no longer reach the view.
 */
public abstract class BasePresenter<V> implements IBasePresenter<V> {
    protected WeakReference<V> mViewRef = new WeakReference<>(null);
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        mViewRef.clear();
        mSubscriptions.clear();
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
