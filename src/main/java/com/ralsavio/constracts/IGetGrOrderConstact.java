/*
 * Defines the presenter and view pair for loading personal order lists in six variants. Each
 * presenter request takes an id and a status string. Each variant has a view Success method that
 * receives a list of GrOder and a Failed method that receives a message, matched to the request by
 * the same suffix. The two nested types refer to each other through the generic parameters of
 * IBasePresenter and IBaseView.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOder;

import java.util.List;

/*个人订单接口契约类*/
public interface IGetGrOrderConstact {
    /**
     * Every implementing presenter must provide all six requests, so adding a variant here breaks
     * each existing implementation until it is updated.
     */
    interface IGetGrOrderPresenter extends IBasePresenter<IGetGrOrderView> {
        public abstract void requestGetGrOrderall(String id,String status);
        public abstract void requestGetGrOrderxd(String id,String status);
        public abstract void requestGetGrOrderff(String id,String status);
        public abstract void requestGetGrOrderfw(String id,String status);
        public abstract void requestGetGrOrderfwz(String id,String status);
        public abstract void requestGetGrOrderfk(String id,String status);
    }

    /**
     * Any implementing view needs twelve callbacks, two per request variant.
     */
    interface IGetGrOrderView extends IBaseView<IGetGrOrderPresenter> {
        /*全部*/
        public abstract void onGetGrOrderallSuccess(List<GrOder> order);
        public abstract void onGetGrOrderallFailed(String msg);
        /*新订*/
        public abstract void onGetGrOrderxdSuccess(List<GrOder> order);
        public abstract void onGetGrOrderxdFailed(String msg);
        /*分单*/
        public abstract void onGetGrOrderffSuccess(List<GrOder> order);
        public abstract void onGetGrOrderffFailed(String msg);
        /*服务*/
        public abstract void onGetGrOrderfwSuccess(List<GrOder> order);
        public abstract void onGetGrOrderfwFailed(String msg);
        /*服务中*/
        public abstract void onGetGrOrderfwzSuccess(List<GrOder> order);
        public abstract void onGetGrOrderfwzFailed(String msg);
        /*付款中*/
        public abstract void onGetGrOrderfkSuccess(List<GrOder> order);
        public abstract void onGetGrOrderfkFailed(String msg);
    }
}
