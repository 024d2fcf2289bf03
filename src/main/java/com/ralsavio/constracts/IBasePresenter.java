/*
 * Presenter lifecycle: attach a view of type T, read it, check it, detach it.
 */
package com.ralsavio.constracts;

public interface IBasePresenter<T>{

    //从xxxView上下文获取View中控件
    void attachView(T view);
    void detachView();
    T getView();
    boolean isViewAttached();

}
