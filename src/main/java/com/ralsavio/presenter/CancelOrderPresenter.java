/*
 * Sends three requests through CancelOrderService, all answering with a RefundPrice: a refund
 * price lookup, a refund price submission and an order status update. Each takes a prepared string
 * map and reports to its own pair of success and failure methods on an ICancelOrderView. Every
 * method reads the view from mViewRef once and sends nothing if it is absent. Each runs the call
 * on the io scheduler and delivers on the main thread. The three methods are independent, and any
 * sequence between them is left to the caller.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.RefundPrice;
import com.ralsavio.constracts.ICancelOrderConstact;
import com.ralsavio.requests.CancelOrderService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelOrderPresenter extends BasePresenter<ICancelOrderConstact.ICancelOrderView> implements ICancelOrderConstact.ICancelOrderPresenter {
    @Override
    public void GetRefundPrice(Map<String, String> map) {
        // Captured once; the callbacks report to this view even if mViewRef changes later.
        ICancelOrderConstact.ICancelOrderView view=mViewRef.get();
        // With no view, the method returns before any request is built.
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // The map goes to GetRefundPrice as supplied.
        Observable<BaseResponse<RefundPrice>> observable=retrofitClient.create(CancelOrderService.class).GetRefundPrice(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundPrice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors report e.getMessage(), which may be null.
                        view.onRefundPriceFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<RefundPrice> refundPriceBaseResponse) {
                        // A null response is ignored and neither callback fires.
                        if(refundPriceBaseResponse==null)return;
                        if (refundPriceBaseResponse.isOk()) {
                            // On success the RefundPrice from getResult() reaches the view; on
                            // failure only the server message does.
                            view.onRefundPriceSuccess(refundPriceBaseResponse.getResult());
                        } else {
                            view.onRefundPriceFailed(refundPriceBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void SubmitRefundPrice(Map<String, String> map) {
        ICancelOrderConstact.ICancelOrderView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // Uses the same response type as the lookup, so the success callback receives a
        // RefundPrice here as well.
        Observable<BaseResponse<RefundPrice>> observable=retrofitClient.create(CancelOrderService.class).SubmitRefundPrice(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundPrice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error becomes a submission failure carrying e.getMessage().
                        view.onSubmitRefundPriceFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<RefundPrice> refundPriceBaseResponse) {
                        // A null submission response is dropped.
                        if(refundPriceBaseResponse==null)return;
                        if (refundPriceBaseResponse.isOk()) {
                            view.onSubmitRefundPriceSuccess(refundPriceBaseResponse.getResult());
                        } else {
                            view.onSubmitRefundPriceFailed(refundPriceBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void UpdateOrderStatus(Map<String, String> map) {
        ICancelOrderConstact.ICancelOrderView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // The status update also returns a RefundPrice, which is passed to
        // onUpdateOrderStatusSuccess when isOk() holds.
        Observable<BaseResponse<RefundPrice>> observable=retrofitClient.create(CancelOrderService.class).UpdateOrderStatus(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundPrice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures during the call report through the same method as a rejected
                        // update.
                        view.onUpdateOrderStatusFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<RefundPrice> refundPriceBaseResponse) {
                        // A null response gives no callback.
                        if(refundPriceBaseResponse==null)return;
                        if (refundPriceBaseResponse.isOk()) {
                            view.onUpdateOrderStatusSuccess(refundPriceBaseResponse.getResult());
                        } else {
                            view.onUpdateOrderStatusFailed(refundPriceBaseResponse.getMessage());
                        }
                    }
                });
    }
}
