/*
 * Fetches the detail of one Yy order from GetYyOrderDetailService and passes the outcome to the
 * view from mViewRef in BasePresenter. The network call runs on the RxJava IO scheduler and
 * callbacks are delivered on the Android main thread.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constracts.IGetYyOrderDetailConstact;
import com.ralsavio.requests.GetYyOrderDetailService;
import com.ralsavio.utils.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for a single Yy order, keyed only by its order id. The result is a GrOderDetail.
 */
public class GetYyOrderDetailPresenter extends BasePresenter<IGetYyOrderDetailConstact.IGetYyOrderDetailView> implements IGetYyOrderDetailConstact.IGetYyOrderDetailPresenter {

    @Override
    public void requestGetYyOrderDetail(String orderId) {
        // The view is read once before the call, and if it is null, no request is made.
        IGetYyOrderDetailConstact.IGetYyOrderDetailView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetYyOrderDetailService.class)
                .getYyOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the stream lands here, with a message that may be null.
                        mView.onGetYyOrderDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> yyOrderDetail) {
                        // A null response triggers no callback. A response that is not ok sends
                        // getMessage() to the same failure callback as errors.
                        if (yyOrderDetail != null) {
                            if (yyOrderDetail.isOk()) {
                                mView.onGetYyOrderDetailSuccess(yyOrderDetail.getResult());
                            } else {
                                mView.onGetYyOrderDetailFailed(yyOrderDetail.getMessage());
                            }
                        }
                    }
                });
    }
}
