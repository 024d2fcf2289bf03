/*
 * Has the same shape as the personal order list contract, here for appointment orders. There are
 * six request variants on the presenter, each taking an id and a status string. The view has a
 * Success and a Failed callback per variant. Success results are lists of GrOder, the same bean
 * the personal lists use.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOder;

import java.util.List;

/*获取预约顾客接口契约*/
public interface IGetYyOrderConstact {

    /**
     * All six signatures are identical, so calling the wrong variant still compiles; only the
     * method name separates which pair of view callbacks a result belongs to.
     */
    interface IGetYyOrderPresenter extends IBasePresenter<IGetYyOrderView> {
        public abstract void requestGetYyOrderall(String id,String status);
        public abstract void requestGetYyOrderxd(String id,String status);
        public abstract void requestGetYyOrderff(String id,String status);
        public abstract void requestGetYyOrderfw(String id,String status);
        public abstract void requestGetYyOrderfwz(String id,String status);
        public abstract void requestGetYyOrderfk(String id,String status);
    }

    interface IGetYyOrderView extends IBaseView<IGetYyOrderPresenter> {
        /*全部*/
        public abstract void onGetYyOrderallSuccess(List<GrOder> order);
        public abstract void onGetYyOrderallFailed(String msg);
        /*新订*/
        public abstract void onGetYyOrderxdSuccess(List<GrOder> order);
        public abstract void onGetYyOrderxdFailed(String msg);
        /*分单*/
        public abstract void onGetYyOrderffSuccess(List<GrOder> order);
        public abstract void onGetYyOrderffFailed(String msg);
        /*服务*/
        public abstract void onGetYyOrderfwSuccess(List<GrOder> order);
        public abstract void onGetYyOrderfwFailed(String msg);
        /*服务中*/
        public abstract void onGetYyOrderfwzSuccess(List<GrOder> order);
        public abstract void onGetYyOrderfwzFailed(String msg);
        /*付款中*/
        public abstract void onGetYyOrderfkSuccess(List<GrOder> order);
        public abstract void onGetYyOrderfkFailed(String msg);
    }
}
