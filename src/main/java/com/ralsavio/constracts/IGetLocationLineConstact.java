/*
 * Presenter and view pair for a single location request, keyed by an order id and a baId, whose
 * success hands back a GrOderDetail and whose failure hands back a message.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOderDetail;

/*获取位置接口契约*/
public interface IGetLocationLineConstact {
    interface IGetLocationLinePresenter extends IBasePresenter<IGetLocationLineView> {
        public abstract void requestLocation(String orderId, String baId);
    }
    interface IGetLocationLineView extends IBaseView<IGetLocationLinePresenter> {
        public abstract void onGetLocationLineSuccess(GrOderDetail orderDetail);
        public abstract void onGetLocationLineFailed(String msg);
    }
}
