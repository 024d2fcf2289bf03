/*
 * Contract for cancelling an order with a refund: the presenter fetches a refund price, submits it
 * and updates the order status, each from a string map. All three successes deliver a RefundPrice,
 * each to its own callback, and each failure delivers an error string.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.RefundPrice;

import java.util.Map;

public interface ICancelOrderConstact {

    interface ICancelOrderView extends IBaseView<ICancelOrderPresenter> {

        void onRefundPriceSuccess(RefundPrice refundPrice);

        void onRefundPriceFailed(String err);


        void onSubmitRefundPriceSuccess(RefundPrice refundPrice);

        void onSubmitRefundPriceFailed(String err);


        void onUpdateOrderStatusSuccess(RefundPrice refundPrice);

        void onUpdateOrderStatusFailed(String err);

    }


    interface ICancelOrderPresenter extends IBasePresenter<ICancelOrderView> {

        void GetRefundPrice(Map<String,String> map);

        void SubmitRefundPrice(Map<String,String> map);

        void UpdateOrderStatus(Map<String,String> map);
    }


}
