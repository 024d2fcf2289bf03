package com.ralsavio.constracts;

import com.ralsavio.bean.GrOderDetail;

import java.util.List;

/*获取附近顾客接口契约*/
public interface IGetNearCustomerConstact {
    interface IGetNearCustomerPresenter extends IBasePresenter<IGetNearCustomerView> {
       /**
        * Coordinates and the other values are passed as strings, not numbers. Results arrive as a
        * list of GrOderDetail.
        */
       public abstract void requestNearCustomer(String userId,String sign,String latitude,String longitude,String asign);
    }

    interface IGetNearCustomerView extends IBaseView<IGetNearCustomerPresenter> {
       public abstract void onGetNearCustomerSuccess(List<GrOderDetail> orders);
       public abstract void onGetNearCustomerFailed(String msg);
    }
}
