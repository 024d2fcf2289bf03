/*
 * Contract for an order-receiving screen. requestBaDetail loads a BaDetail by its ID, and
 * SubmitOnlineStatus sends a map and gets a BaDetail back. The order fetch and the two order
 * submissions each send a string map and answer with a GrOderDetail. Every request has its own
 * success and failure pair, so each result reaches a handler of its own.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.BaDetail;
import com.ralsavio.bean.GrOderDetail;

import java.util.Map;

public interface IBeginReceivingConstact {

    interface IBeginReceivingView extends IBaseView<IBeginReceivingPresenter> {

        void onGetBaDetailSuccess(BaDetail baDetail);

        void onGetBaDetailFailed(String err);


        void onSubmitOnlineStatusSuccess(BaDetail baDetail);

        void onSubmitOnlineStatusFailed(String err);


        void onGetOrderSuccess(GrOderDetail grOderDetail);

        void onGetOrderFailed(String err);



        void onPostQdOrderSuccess(GrOderDetail grOderDetail);

        void onPostQdOrderFailed(String err);



        void onPostJjOrderSuccess(GrOderDetail grOderDetail);

        void onPostJjOrderFailed(String err);
    }


    interface IBeginReceivingPresenter extends IBasePresenter<IBeginReceivingView> {

        void requestBaDetail(String baid);

        void SubmitOnlineStatus(Map<String,String> map);

        void GetOrderInfo(Map<String,String> map);


        /**
         * The Qd and Jj submissions both return a GrOderDetail but report to separate callbacks.
         */
        void SubmitPostQdOrder(Map<String,String> map);


        void SubmitPostJjOrder(Map<String,String> map);

    }


}
