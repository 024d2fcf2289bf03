package com.valtelix.baseframework.http;

import android.content.Context;

import rx.Subscriber;

/**
 * Subscriber for Retrofit calls: onNext goes to onResult unless overridden, and every error
 * arrives as an ExceptionHandle.ResponeThrowable.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * @param context the application context; may be null (it is not needed for the callbacks).
     */
    public BaseSubscriber(Context context) {
    }

    public abstract void onResult(T t);

    public abstract void onError(ExceptionHandle.ResponeThrowable e);

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            onError((ExceptionHandle.ResponeThrowable) e);
        } else {
            onError(ExceptionHandle.handleException(e));
        }
    }
}
