/*
 * Base contract for views, typed by the presenter T they work with.
 */
package com.ralsavio.constracts;

public interface IBaseView<T> {

    //初始化请求数据类
    public void initPresenter();
}
