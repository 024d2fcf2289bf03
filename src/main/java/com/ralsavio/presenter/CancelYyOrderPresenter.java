/*
 * Sends three requests through CancelYyOrderService, each answering with a RefundPrice: a refund
 * price submission and an order status update, both from a string map, and a refund query from
 * three separate strings. Every method takes the view from mViewRef, stops if it is absent, runs
 * the call on the io scheduler and delivers on the main thread. Responses are handled the same way
 * in all three. A null response is dropped, isOk() leads to the success callback with getResult(),
 * and otherwise the failure callback receives getMessage(). Thrown errors go to the same failure
 * callbacks.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.RefundPrice;
import com.ralsavio.constracts.ICancelYyOrderConstact;
import com.ralsavio.requests.CancelYyOrderService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelYyOrderPresenter extends BasePresenter<ICancelYyOrderConstact.ICancelYyOrderView> implements ICancelYyOrderConstact.ICancelYyOrderPresenter {
    @Override
    public void SubmitRefundPrice(Map<String, String> map) {
        // The callbacks use this captured view; mViewRef is not read again.
        ICancelYyOrderConstact.ICancelYyOrderView view=mViewRef.get();
        // Without a view, nothing is requested.
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // The caller's map is sent unchanged to SubmitRefundPrice.
        Observable<BaseResponse<RefundPrice>> observable=retrofitClient.create(CancelYyOrderService.class).SubmitRefundPrice(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundPrice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() is forwarded as the failure text and may be null.
                        view.onSubmitRefundPriceFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<RefundPrice> refundPriceBaseResponse) {
                        // A null response ends handling with no view call.
                        if(refundPriceBaseResponse==null)return;
                        if (refundPriceBaseResponse.isOk()) {
                            // A successful submission passes the RefundPrice from getResult() to
                            // the view.
                            view.onSubmitRefundPriceSuccess(refundPriceBaseResponse.getResult());
                        } else {
                            view.onSubmitRefundPriceFailed(refundPriceBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void UpdateOrderStatus(Map<String, String> map) {
        ICancelYyOrderConstact.ICancelYyOrderView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // The status update shares the RefundPrice response type with the other two calls.
        Observable<BaseResponse<RefundPrice>> observable=retrofitClient.create(CancelYyOrderService.class).UpdateOrderStatus(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundPrice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Call errors and rejected updates both end in onUpdateOrderStatusFailed.
                        view.onUpdateOrderStatusFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<RefundPrice> refundPriceBaseResponse) {
                        // A null answer is ignored.
                        if(refundPriceBaseResponse==null)return;
                        if (refundPriceBaseResponse.isOk()) {
                            view.onUpdateOrderStatusSuccess(refundPriceBaseResponse.getResult());
                        } else {
                            view.onUpdateOrderStatusFailed(refundPriceBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestRefund(String orderId, String status, String yprice) {
        ICancelYyOrderConstact.ICancelYyOrderView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // orderId, status and yprice are forwarded as three separate values to getRefund, in that
        // order. Nothing here checks or converts them.
        Observable<BaseResponse<RefundPrice>> observable=retrofitClient.create(CancelYyOrderService.class).getRefund(orderId,status,yprice);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundPrice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error becomes onGetRefundFailed with e.getMessage().
                        view.onGetRefundFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<RefundPrice> refundPriceBaseResponse) {
                        // A null response is skipped without a callback.
                        if(refundPriceBaseResponse==null)return;
                        if (refundPriceBaseResponse.isOk()) {
                            // When isOk() holds, the RefundPrice goes to onGetRefundSuccess;
                            // otherwise the message goes to onGetRefundFailed.
                            view.onGetRefundSuccess(refundPriceBaseResponse.getResult());
                        } else {
                            view.onGetRefundFailed(refundPriceBaseResponse.getMessage());
                        }
                    }
                });
    }
}
