/*
 * Presenter and view pair that loads one Zb appointment order's detail by id and updates its
 * status from a string map; both successes yield a GrOderDetail.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOderDetail;

import java.util.Map;

/*总部预约明细接口契约*/
public interface IGetZbYyOrderDetailConstact {
    interface IGetZbYyOrderDetailPresenter extends IBasePresenter<IGetZbYyOrderDetailView>{
        /**
         * Shares its name with the request in IGetYyOrderDetailConstact but lives on a different
         * presenter type, so the two are not interchangeable.
         */
        public abstract void requestGetYyOrderDetail(String orderID);
        public abstract void UpdateYyOrderStatus(Map<String, String> params);

    }

    interface IGetZbYyOrderDetailView extends IBaseView<IGetZbYyOrderDetailPresenter> {
        public abstract void onGetYyOrderDetailSuccess(GrOderDetail orderDetail);
        public abstract void onGetYyOrderDetailFailed(String msg);
        public abstract void onUpdateYyOrderStatusSuccess(GrOderDetail grOderDetail);
        public abstract void onUpdateYyOrderStatusFailed(String msg);
    }
}
