/*
 * Presenter and view pair for submitting an appointment order from a parameter map, which returns
 * a GrOder, plus the nearby-customer lookup, which returns a list of GrOderDetail.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;

import java.util.List;
import java.util.Map;

/*提交预约订单接口契约*/
public interface ISubmitOrderConstract {
    interface ISubmitOrderPresenter extends IBasePresenter<ISubmitOrderView> {
       /**
        * Unlike the personal submit contract, this presenter has no order status request.
        */
       public abstract void SubmitOrder(Map<String, String> params);
       public abstract void requestNearCustomer(String userId,String sign,String latitude,String longitude,String asign);
    }
    interface ISubmitOrderView extends IBaseView<ISubmitOrderPresenter> {
      public abstract void onSubmitOrderSuccess(GrOder order);
      public abstract void onSubmitOrderFailed(String msg);
      public abstract void onGetNearCustomerSuccess(List<GrOderDetail> orders);
      public abstract void onGetNearCustomerFailed(String msg);
    }
}
