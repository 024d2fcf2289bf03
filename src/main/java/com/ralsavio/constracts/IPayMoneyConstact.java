/*
 * Presenter and view pair for paying a personal order, with three requests. The first loads the
 * payment detail for an order, a coupon and a baId. The second submits the payment as a parameter
 * map, and the third fetches a PayInfo. Each has its own Success and Failed callbacks on the view.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.PayInfo;

import java.util.Map;

/*支付订单接口契约*/
public interface IPayMoneyConstact {
    interface IPayMoneyPresenter extends IBasePresenter<IPayMoneyView> {
       public abstract void requestGetPayMoneyDetaill(String orderId,String couponId,String baId);
       /**
        * Success returns a GrOder, not the GrOderDetail that the detail load returns.
        */
       public abstract void SubmitPayMoney(Map<String,String> params);
       /**
        * The price is passed as a string. Success yields a PayInfo.
        */
       public abstract void GetPayInfo(String code,String price,String userId,String describe);

    }

    interface IPayMoneyView extends IBaseView<IPayMoneyPresenter> {
      public abstract void onGetPayMoneyDetailSuccess(GrOderDetail orderDetail);
      public abstract void onGetPayMoneyDetailFailed(String msg);
        public abstract void onSubmitPayMoneySuccess(GrOder order);
        public abstract void onSubmitPayMoneyFailed(String msg);
        public abstract void onGetPayInfoSuccess(PayInfo payInfo);
        public abstract void onGetPayInfoFailed(String msg);
    }
}
