/*
 * Sends an order status update through CancelFOrderService and reports the outcome to an
 * ICancelFOrderView. The method takes the view from mViewRef and returns without a request if it
 * is absent. It runs the call on the io scheduler and delivers on the main thread. A RefundPrice
 * result goes to the success callback when isOk() holds, and the message goes to the failure
 * callback otherwise.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.RefundPrice;
import com.ralsavio.constracts.ICancelFOrderConstact;
import com.ralsavio.requests.CancelFOrderService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelFOrderPresenter extends BasePresenter<ICancelFOrderConstact.ICancelFOrderView> implements ICancelFOrderConstact.ICancelFOrderPresenter {
    @Override
    public void UpdateOrderStatus(Map<String, String> map) {
        // The callbacks use this captured view rather than reading mViewRef again.
        ICancelFOrderConstact.ICancelFOrderView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // The status update answers with a RefundPrice, and that object is what the view receives
        // on success.
        Observable<BaseResponse<RefundPrice>> observable=retrofitClient.create(CancelFOrderService.class).UpdateOrderStatus(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundPrice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures use the same callback as a rejected response, with
                        // e.getMessage() as the text.
                        view.onUpdateOrderStatusFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<RefundPrice> refundPriceBaseResponse) {
                        // A null response produces no callback.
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
