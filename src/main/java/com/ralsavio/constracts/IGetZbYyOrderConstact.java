/*
 * Has the same shape as the Gr and Yy order list contracts, here for the Zb appointment lists.
 * Each presenter request takes an id and a status string. Each view variant has a Success that
 * takes a list of GrOder and a Failed that takes a message.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOder;

import java.util.List;

/*获取预约订单接口契约*/
public interface IGetZbYyOrderConstact {
    /**
     * Every implementing presenter must provide all six requests, even if a screen uses only some
     * of them.
     */
    interface IGetZbYyOrderPresenter extends IBasePresenter<IGetZbYyOrderView>{
        public abstract void requestGetZbYyOrderall(String id,String status);
        public abstract void requestGetZbYyOrderxd(String id,String status);
        public abstract void requestGetZbYyOrderff(String id,String status);
        public abstract void requestGetZbYyOrderfw(String id,String status);
        public abstract void requestGetZbYyOrderfwz(String id,String status);
        public abstract void requestGetZbYyOrderfk(String id,String status);
    }
    /**
     * Any implementing view needs all twelve callbacks, two per request variant, since each is a
     * separate abstract method.
     */
    interface IGetZbYyOrderView extends IBaseView<IGetZbYyOrderPresenter> {
        /*全部*/
        public abstract void onGetZbYyOrderallSuccess(List<GrOder> order);
        public abstract void onGetZbYyOrderallFailed(String msg);
        /*新订*/
        public abstract void onGetZbYyOrderxdSuccess(List<GrOder> order);
        public abstract void onGetZbYyOrderxdFailed(String msg);
        /*分单*/
        public abstract void onGetZbYyOrderffSuccess(List<GrOder> order);
        public abstract void onGetZbYyOrderffFailed(String msg);
        /*服务*/
        public abstract void onGetZbYyOrderfwSuccess(List<GrOder> order);
        public abstract void onGetZbYyOrderfwFailed(String msg);
        /*服务中*/
        public abstract void onGetZbYyOrderfwzSuccess(List<GrOder> order);
        public abstract void onGetZbYyOrderfwzFailed(String msg);
        /*付款中*/
        public abstract void onGetZbYyOrderfkSuccess(List<GrOder> order);
        public abstract void onGetZbYyOrderfkFailed(String msg);
    }
}
