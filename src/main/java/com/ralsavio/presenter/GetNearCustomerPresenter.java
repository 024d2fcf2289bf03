/*
 * Asks GetNearCustomerService for a list of GrOderDetail for the given coordinates and reports the
 * outcome to the view from mViewRef in BasePresenter. The request runs on the RxJava IO scheduler,
 * and its callbacks arrive on the Android main thread.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constracts.IGetNearCustomerConstact;
import com.ralsavio.requests.GetNearCustomerService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNearCustomerPresenter extends BasePresenter<IGetNearCustomerConstact.IGetNearCustomerView> implements IGetNearCustomerConstact.IGetNearCustomerPresenter{

    /**
     * All five strings go to the service unchanged and in this order, with latitude before
     * longitude. No parsing or range check happens here.
     */
    @Override
    public void requestNearCustomer(String userId, String sign, String latitude, String longitude, String asign) {
        // Without a view, the method returns before any request, so no callback follows.
        IGetNearCustomerConstact.IGetNearCustomerView mView = mViewRef.get();
        if (mView == null) {
            return;
        }
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetNearCustomerService.class)
                .getNearCustomer(userId, sign, latitude, longitude, asign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOderDetail>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, so the failure callback can get null text.
                        mView.onGetNearCustomerFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOderDetail>> response) {
                        // A null response is ignored. A non-null one goes to success only when
                        // isOk() is true, with getResult() passed on unchecked.
                        if (response != null) {
                            if (response.isOk()) {
                                mView.onGetNearCustomerSuccess(response.getResult());
                            } else {
                                mView.onGetNearCustomerFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
