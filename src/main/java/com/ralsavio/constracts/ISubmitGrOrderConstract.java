/*
 * Presenter and view pair for submitting a personal order from a parameter map, with two lookups
 * beside it: nearby customers and an order status by customer id. Submission returns a GrOder,
 * while both lookups return GrOderDetail beans.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;

import java.util.List;
import java.util.Map;

/*提交个人订单接口契约*/
public interface ISubmitGrOrderConstract {
    interface ISubmitGrOrderPresenter extends IBasePresenter<ISubmitGrOrderView> {
       public abstract void SubmitGrOrder(Map<String, String> params);
       /**
        * Takes the same five string parameters as the nearby-customer request in
        * IGetNearCustomerConstact.
        */
       public abstract void requestNearCustomer(String userId,String sign,String latitude,String longitude,String asign);
        public abstract void requestDDStatus(String customerId);
    }
    interface ISubmitGrOrderView extends IBaseView<ISubmitGrOrderPresenter> {
        public abstract void onSubmitGrOrderSuccess(GrOder order);
        public abstract void onSubmitGrOrderFailed(String msg);
        public abstract void onGetNearCustomerSuccess(List<GrOderDetail> orders);
        public abstract void onGetNearCustomerFailed(String msg);
        public abstract void onOrderStatusSuccess(GrOderDetail grOderDetail);
        public abstract void onOrderStatusFailed(String msg);
    }
}
