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
         * Unlike ICancelOrderConstact, this lookup takes order type, order ID and customer ID as
         * separate strings, not a map.
         */
        void requestRefund(String orderType, String orderId,String customerId);

        void SubmitRefundPrice(Map<String,String> map);

        void UpdateOrderStatus(Map<String,String> map);
    }


}
