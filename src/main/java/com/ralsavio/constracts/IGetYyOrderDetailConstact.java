/*
 * Presenter and view pair for one appointment order's detail, requested by order id and returned
 * as a GrOderDetail, with a message string on failure; the presenter has a single request.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOderDetail;

/*预约订单明细接口契约*/
public interface IGetYyOrderDetailConstact {
    interface IGetYyOrderDetailPresenter extends IBasePresenter<IGetYyOrderDetailView> {
       public abstract void requestGetYyOrderDetail(String orderId);

    }

    interface  IGetYyOrderDetailView extends IBaseView<IGetYyOrderDetailPresenter> {
        public abstract void onGetYyOrderDetailSuccess(GrOderDetail orderDetail);
        public abstract void onGetYyOrderDetailFailed(String msg);
    }
}
