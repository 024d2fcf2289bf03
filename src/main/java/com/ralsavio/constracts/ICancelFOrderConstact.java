/*
 * Contract for cancelling an order: one status update sent as a string map, answered with a
 * RefundPrice on success or an error string on failure.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.RefundPrice;

import java.util.Map;

public interface ICancelFOrderConstact {

    interface ICancelFOrderView extends IBaseView<ICancelFOrderPresenter> {

        void onUpdateOrderStatusSuccess(RefundPrice refundPrice);

        void onUpdateOrderStatusFailed(String err);

    }


    interface ICancelFOrderPresenter extends IBasePresenter<ICancelFOrderView> {

        void UpdateOrderStatus(Map<String,String> map);
    }


}
