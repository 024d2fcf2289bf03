/*
 * Requests one location line by order id and Ba id from GetLocationLineService and reports it to
 * the view from mViewRef. The network call runs on the RxJava IO scheduler and the callbacks
 * arrive on the Android main thread.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constracts.IGetLocationLineConstact;
import com.ralsavio.requests.GetLocationLineService;
import com.ralsavio.utils.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that loads the location line for one order and Ba id. The result arrives
 * as a single GrOderDetail.
 */
public class GetLocationLinePresenter extends BasePresenter<IGetLocationLineConstact.IGetLocationLineView> implements IGetLocationLineConstact.IGetLocationLinePresenter{
    @Override
    public void requestLocation(String orderId, String baId) {
        IGetLocationLineConstact.IGetLocationLineView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        // orderId and baId are passed in this order with no check. Swapping them would still
        // compile, since both are Strings.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetLocationLineService.class)
                .getLocationLine(orderId,baId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable's message may be null, and that null is what
                        // onGetLocationLineFailed receives.
                        mView.onGetLocationLineFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> response) {
                        // A null response reaches neither callback. Otherwise isOk() chooses
                        // between the result and the server message.
                        if (response != null) {
                            if (response.isOk()) {
                                mView.onGetLocationLineSuccess(response.getResult());
                            } else {
                                mView.onGetLocationLineFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
