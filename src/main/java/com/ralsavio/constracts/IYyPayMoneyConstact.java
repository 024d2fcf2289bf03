/*
 * Presenter and view pair for paying an appointment order: it loads the payment detail as a
 * GrOderDetail and fetches a PayInfo, without the submit request the personal payment contract
 * has.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.PayInfo;

/*支付预约订单结余接口契约*/
public interface IYyPayMoneyConstact {
    interface  IYyPayMoneyPresenter extends IBasePresenter<IYyPayMoneyView> {
       /**
        * Takes no baId, unlike the personal payment version.
        */
       public abstract void requestGetPayMoneyDetaill(String orderId,String couponId);
       public abstract void GetPayInfo(String code,String price,String userId,String describe);

    }

    interface IYyPayMoneyView extends IBaseView<IYyPayMoneyPresenter> {
      public abstract void onGetPayMoneyDetailSuccess(GrOderDetail orderDetail);
      public abstract void onGetPayMoneyDetailFailed(String msg);
      public abstract void onGetPayInfoSuccess(PayInfo payInfo);
      public abstract void onGetPayInfoFailed(String msg);
    }
}
