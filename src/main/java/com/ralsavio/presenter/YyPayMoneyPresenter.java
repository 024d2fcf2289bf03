/*
 * Requests pay info and order pay detail through YyPayMoneyService. Each method returns early when
 * no view is attached, runs the call on an IO thread and reports on the main thread, choosing
 * success or failure by isOk. Transport errors go to the same failure callback through
 * e.getMessage(). A null response reaches neither callback, and no Subscription is kept.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.PayInfo;
import com.ralsavio.constracts.IYyPayMoneyConstact;
import com.ralsavio.requests.YyPayMoneyService;
import com.ralsavio.utils.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter behind IYyPayMoneyView. It works like PayMoneyPresenter, but its requests are keyed by
 * orderId and couponId and carry no baId.
 */
public class YyPayMoneyPresenter extends BasePresenter<IYyPayMoneyConstact.IYyPayMoneyView> implements IYyPayMoneyConstact.IYyPayMoneyPresenter {
    @Override
    public void GetPayInfo(String code, String price, String userId, String describe) {
        // The callbacks use this captured local, so they reach the view that was present when the
        // call started rather than calling mViewRef.get() again.
        final IYyPayMoneyConstact.IYyPayMoneyView view = mViewRef.get();
        if (null == view) {
            return;
        }
        YyPayMoneyService yyPayMoneyService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(YyPayMoneyService.class);
        // The argument order code, price, userId, describe must match GetPayDetail. All are
        // strings, so a swap still compiles.
        yyPayMoneyService.GetPayDetail(code, price, userId, describe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, so onGetPayInfoFailed must accept null.
                        view.onGetPayInfoFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<PayInfo> payInfoBaseResponse) {
                        // isOk true passes the PayInfo from getResult to onGetPayInfoSuccess;
                        // false passes getMessage to onGetPayInfoFailed.
                        if (payInfoBaseResponse != null) {
                            if (payInfoBaseResponse.isOk()) {
                                view.onGetPayInfoSuccess(payInfoBaseResponse.getResult());
                            } else {
                                view.onGetPayInfoFailed(payInfoBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetPayMoneyDetaill(String orderId, String couponId) {
        // No view means no request is made.
        final IYyPayMoneyConstact.IYyPayMoneyView view = mViewRef.get();
        if (null == view) {
            return;
        }
        YyPayMoneyService yyPayMoneyService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(YyPayMoneyService.class);
        // orderId and couponId are both Strings passed by position, so swapping them still
        // compiles but queries the wrong order.
        yyPayMoneyService.getPayMoneyDetail(orderId, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, and network errors and server refusals both
                        // end in onGetPayMoneyDetailFailed.
                        view.onGetPayMoneyDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> grOderDetailBaseResponse) {
                        // A null response is dropped without calling either callback, so the view
                        // gets no detail and no failure for that request.
                        if (grOderDetailBaseResponse != null) {
                            if (grOderDetailBaseResponse.isOk()) {
                                view.onGetPayMoneyDetailSuccess(grOderDetailBaseResponse.getResult());
                            } else {
                                view.onGetPayMoneyDetailFailed(grOderDetailBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }
}
