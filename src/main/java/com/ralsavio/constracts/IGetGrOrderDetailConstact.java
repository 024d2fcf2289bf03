/*
 * Pairs a presenter and view for one personal order: its detail, its list of GrOderBa entries, and
 * a cancel-status update. The two loads are keyed by order id.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOderBa;
import com.ralsavio.bean.GrOderDetail;

import java.util.List;
import java.util.Map;

/*个人订单明细接口契约*/
public interface IGetGrOrderDetailConstact {
    interface IGetGrOrderDetailPresenter extends IBasePresenter<IGetGrOrderDetailView> {
       public abstract void requestGetGrOrderDetail(String orderId);
       public abstract void requestGetGrOrderBaList(String orderId);
       /**
        * Takes a map of string parameters rather than typed fields, and its success callback
        * returns a GrOderDetail, the same type the detail load returns.
        */
       public abstract void UpdateCancelStatus(Map<String,String> params);
    }

    interface IGetGrOrderDetailView extends IBaseView<IGetGrOrderDetailPresenter> {
        public abstract void onGetGrOrderDetailSuccess(GrOderDetail orderDetail);
        public abstract void onGetGrOrderDetailFailed(String msg);
        public abstract void onGetGrOrderBaListSuccess(List<GrOderBa> orderBas);
        public abstract void onGetGrOrderBaListFailed(String msg);
        public abstract void onUpdateCancelStatusSuccess(GrOderDetail orderDetail);
        public abstract void onUpdateCancelStatusFailed(String msg);
    }
}
