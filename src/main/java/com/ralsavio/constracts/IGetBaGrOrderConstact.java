package com.ralsavio.constracts;

import com.ralsavio.bean.GrOder;

import java.util.List;

public interface IGetBaGrOrderConstact {

    interface IGetBaGrOrderView extends IBaseView<IGetBaGrOrderPresenter> {

        void onGetBaGrOrderallSuccess(List<GrOder> items);

        void onGetBaGrOrderallFailed(String err);


        void onGetBaGrOrderfkSuccess(List<GrOder> items);

        void onGetBaGrOrderfkFailed(String err);


        void onGetBaGrOrderfwSuccess(List<GrOder> items);

        void onGetBaGrOrderfwFailed(String err);


        void onGetBaGrOrderfwzSuccess(List<GrOder> items);

        void onGetBaGrOrderfwzFailed(String err);
    }


    /**
     * Four list requests share one signature (ID, Ba status and order status, all strings), each
     * with its own callbacks so the lists load independently.
     */
    interface IGetBaGrOrderPresenter extends IBasePresenter<IGetBaGrOrderView> {

        void requestGetBaGrOrderall(String baid,String bastatus,String status);

        void requestGetBaGrOrderfk(String baid,String bastatus,String status);

        void requestGetBaGrOrderfw(String baid,String bastatus,String status);

        void requestGetBaGrOrderfwz(String baid,String bastatus,String status);
    }


}
