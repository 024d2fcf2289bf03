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

/**
 * Presenter that searches customers near a position. A successful search yields a list of
 * GrOderDetail.
 */
public class GetNearCustomerPresenter extends BasePresenter<IGetNearCustomerConstact.IGetNearCustomerView> implements IGetNearCustomerConstact.IGetNearCustomerPresenter{

    /**
     * All five strings go to the service unchanged and in this order, with longitude before
     * latitude. No parsing or range check happens here.
     */
    @Override
    public void requestNearCustomer(String SubscriberId, String ManageUserId, String Longitude, String latitude, String searchKey) {
        // A null view ends the call before any request is sent.
        IGetNearCustomerConstact.IGetNearCustomerView mView = mViewRef.get();
        if (mView == null) {
            return;
        }
        // The request runs on the io scheduler, and the callbacks are delivered on the Android
        // main thread.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetNearCustomerService.class)
                .getNearCustomer(SubscriberId, ManageUserId, Longitude, latitude, searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOderDetail>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure message may be null when the Throwable carries none.
                        mView.onGetNearCustomerFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOderDetail>> rulledown) {
                        // A null response is ignored, so neither callback fires.
                        if (rulledown != null) {
                            if (rulledown.isOk()) {
                                mView.onGetNearCustomerSuccess(rulledown.getResult());
                            } else {
                                mView.onGetNearCustomerFailed(rulledown.getMessage());
                            }
                        }
                    }
                });
    }
}
