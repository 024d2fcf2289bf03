/*
 * Drives the pay-money screen with three independent requests to PayMoneyService. The first
 * fetches pay info from code, price, userId and describe. The second submits a payment from a
 * parameter map. The third loads order detail by orderId, couponId and baId. Every method reads
 * the view, stops if it is null, builds the service from RetrofitClient, runs the call on an IO
 * thread and switches to the main thread. Responses where isOk holds go to a success callback with
 * getResult; the rest go to a failure callback with getMessage. The methods here read only
 * mViewRef, so none depends on another having run first.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.PayInfo;
import com.ralsavio.constracts.IPayMoneyConstact;
import com.ralsavio.requests.PayMoneyService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayMoneyPresenter extends BasePresenter<IPayMoneyConstact.IPayMoneyView> implements IPayMoneyConstact.IPayMoneyPresenter {
    @Override
    public void GetPayInfo(String code, String price, String userId, String describe) {
        // The callbacks below use this captured local rather than calling mViewRef.get() again, so
        // they reach the view that was present when the request started.
        final IPayMoneyConstact.IPayMoneyView view = mViewRef.get();
        if (null == view) {
            return;
        }
        // A new service proxy is created on every call from the client that RetrofitClient returns
        // for this base URL, and the same URL literal appears in each method.
        PayMoneyService payDetailService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(PayMoneyService.class);
        // Arguments are passed by position and all are Strings, so swapping price and describe
        // would still compile but send the wrong fields.
        payDetailService.GetPayDetail(code, price, userId, describe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and server-side refusals both end in
                        // onGetPayInfoFailed, so the view cannot tell them apart by callback.
                        // e.getMessage() may be null.
                        view.onGetPayInfoFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<PayInfo> payInfoBaseResponse) {
                        // A null response reaches neither callback, so the view is left without an
                        // answer for that request.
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
    public void SubmitPayMoney(Map<String, String> maps) {
        // With no attached view the payment is not submitted at all, not just left unreported.
        final IPayMoneyConstact.IPayMoneyView view = mViewRef.get();
        if (null == view) {
            return;
        }
        PayMoneyService payDetailService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(PayMoneyService.class);
        // The map is handed to submitPayMoney as the same object with no checks here, so its keys
        // must already match what PayMoneyService sends.
        payDetailService.submitPayMoney(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, and the view cannot tell from it whether the
                        // payment request reached the server.
                        view.onSubmitPayMoneyFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOder> grOderBaseResponse) {
                        // isOk decides the outcome: true passes the GrOder from getResult to
                        // onSubmitPayMoneySuccess, false passes the server message to
                        // onSubmitPayMoneyFailed. A null response calls neither.
                        if (grOderBaseResponse != null ){
                            if (grOderBaseResponse.isOk()) {
                                view.onSubmitPayMoneySuccess(grOderBaseResponse.getResult());
                            } else {
                                view.onSubmitPayMoneyFailed(grOderBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as GetPayInfo. The baId is sent together with orderId and couponId in this
     * argument order.
     */
    @Override
    public void requestGetPayMoneyDetaill(String orderId, String couponId, String baId) {
        // Returns before any network call when mViewRef yields null.
        final IPayMoneyConstact.IPayMoneyView view = mViewRef.get();
        if (null == view) {
            return;
        }
        PayMoneyService payDetailService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(PayMoneyService.class);
        // Three positional Strings: swapping couponId and baId still compiles, so the order must
        // follow getPayMoneyDetail.
        payDetailService.getPayMoneyDetail(orderId, couponId, baId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, so onGetPayMoneyDetailFailed must cope with
                        // null.
                        view.onGetPayMoneyDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> grOderDetailBaseResponse) {
                        // A null response is dropped without notifying the view.
                        if (grOderDetailBaseResponse!=null){
                            if (grOderDetailBaseResponse.isOk()){
                                view.onGetPayMoneyDetailSuccess(grOderDetailBaseResponse.getResult());
                            }else {
                                view.onGetPayMoneyDetailFailed(grOderDetailBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }
}
