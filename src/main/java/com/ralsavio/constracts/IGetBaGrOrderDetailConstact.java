package com.ralsavio.constracts;

import com.ralsavio.bean.GrOderDetail;

import java.util.Map;

public interface IGetBaGrOrderDetailConstact {

    interface IGetBaGrOrderDetailView extends IBaseView<IGetBaGrOrderDetailPresenter> {

        void onGetBaGrOrderDetailSuccess(GrOderDetail grOderDetail);

        void onGetBaGrOrderDetailFailed(String err);



        void onUpdateCancelStatusSuccess(GrOderDetail grOderDetail);

        void onUpdateCancelStatusFailed(String err);



        void onUpdateBaLocationSuccess(GrOderDetail grOderDetail);

        void onUpdateBaLocationFailed(String err);
    }


    interface IGetBaGrOrderDetailPresenter extends IBasePresenter<IGetBaGrOrderDetailView> {

        /**
         * Takes the order ID and user ID; the two updates send string maps, and all three report a
         * GrOderDetail.
         */
        void requestGetBaGrOrderDetail(String orderId,String userId);

        void UpdateCancelStatus(Map<String,String> map);

        void UpdateBaLocation(Map<String,String> map);
    }


}
