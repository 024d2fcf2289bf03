/*
 * Contract for cancelling a Yy order with a refund: the presenter looks up the refund, submits a
 * refund price and updates the order status. The three successes each deliver a RefundPrice to
 * their own callback, and failures deliver an error string. The submit and update requests send
 * string maps.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.RefundPrice;

import java.util.Map;

public interface ICancelYyOrderConstact {

    interface ICancelYyOrderView extends IBaseView<ICancelYyOrderPresenter> {

        void onGetRefundSuccess(RefundPrice refundPrice);

        void onGetRefundFailed(String err);


        void onSubmitRefundPriceSuccess(RefundPrice refundPrice);

        void onSubmitRefundPriceFailed(String err);


        void onUpdateOrderStatusSuccess(RefundPrice refundPrice);

        void onUpdateOrderStatusFailed(String err);

    }


    interface ICancelYyOrderPresenter extends IBasePresenter<ICancelYyOrderView> {

        /**
         * Unlike ICancelOrderConstact, this lookup takes order ID, status and price as
         * separate strings, not a map.
         */
        void requestRefund(String orderId, String status,String yprice);

        void SubmitRefundPrice(Map<String,String> map);

        void UpdateOrderStatus(Map<String,String> map);
    }


}
