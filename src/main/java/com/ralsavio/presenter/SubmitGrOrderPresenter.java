/*
 * Backs the Gr order screen with three requests: submitting an order from a map, fetching order
 * status by customerId, and fetching nearby customers from a user id, sign, coordinates and asign.
 * Each method returns early when mViewRef yields no view, runs its Retrofit call on an IO thread
 * and delivers results on the main thread. Each also adds the returned Subscription to
 * mSubscriptions. Responses where isOk holds reach a success callback with getResult, other
 * responses reach a failure callback with a message, and a null response is ignored. The status
 * request uses BaseSubscriber, whose errors prefer the ResponeThrowable message field over
 * getMessage().
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constracts.ISubmitGrOrderConstract;
import com.ralsavio.requests.SubmitGrOderService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitGrOrderPresenter extends BasePresenter<ISubmitGrOrderConstract.ISubmitGrOrderView> implements ISubmitGrOrderConstract.ISubmitGrOrderPresenter {
    @Override
    public void SubmitGrOrder(Map<String, String> map) {
        // The callbacks use this captured local rather than calling mViewRef.get() again, so they
        // reach the view that was present when the order was sent.
        final ISubmitGrOrderConstract.ISubmitGrOrderView view = mViewRef.get();
        if (null == view) {
            return;
        }

        SubmitGrOderService submitOderService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(SubmitGrOderService.class);
        // Adding the Subscription returned by subscribe to mSubscriptions keeps a handle, so this
        // request can be unsubscribed together with the presenter's other subscriptions.
        mSubscriptions.add(submitOderService.submitGrOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, so onSubmitGrOrderFailed must accept null.
                        view.onSubmitGrOrderFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOder> grOderBaseResponse) {
                        // A null response reaches neither callback, so the view gets no outcome
                        // for that submission.
                        if (grOderBaseResponse != null) {
                            if (grOderBaseResponse.isOk()) {
                                view.onSubmitGrOrderSuccess(grOderBaseResponse.getResult());
                            } else {
                                view.onSubmitGrOrderFailed(grOderBaseResponse.getMessage());
                            }
                        }
                    }
                }));
    }

    @Override
    public void requestDDStatus(String customerId) {
        final ISubmitGrOrderConstract.ISubmitGrOrderView view = mViewRef.get();
        if (null == view) {
            return;
        }
        SubmitGrOderService getOrderStatusService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(SubmitGrOderService.class);
        // customerId is the only argument, and the reply is a single GrOderDetail rather than a
        // list.
        mSubscriptions.add(getOrderStatusService.getOrderStatus(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<GrOderDetail>>(Utils.getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // An empty or null message field falls back to getMessage(). For example,
                        // a message field of "" gives whatever getMessage() returns, and that may
                        // itself be null.
                        view.onOrderStatusFailed(TextUtils.isEmpty(throwable.message)?throwable.getMessage():throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> grOderDetailBaseResponse) {
                        // isOk true passes the GrOderDetail to onOrderStatusSuccess; false passes
                        // the server message to onOrderStatusFailed.
                        if (grOderDetailBaseResponse!=null){
                            if (grOderDetailBaseResponse.isOk()){
                                view.onOrderStatusSuccess(grOderDetailBaseResponse.getResult());
                            }else {
                                view.onOrderStatusFailed(grOderDetailBaseResponse.getMessage());
                            }
                        }
                    }

                    // Left empty; responses are handled in the onNext override above.
                    @Override
                    public void onResult(BaseResponse<GrOderDetail> grOderDetailBaseResponse) {

                    }
                }));
    }

    @Override
    public void requestNearCustomer(String userId, String sign,String latitude, String longitude,String asign) {

        final ISubmitGrOrderConstract.ISubmitGrOrderView view = mViewRef.get();
        if (null == view) {
            return;
        }

        SubmitGrOderService submitGrOderService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(SubmitGrOderService.class);
        // Five positional Strings, with latitude and longitude already as text. Any number
        // formatting happens before this call, and swapping two arguments still compiles.
        mSubscriptions.add(submitGrOderService.getNearCustomer(userId, sign,latitude, longitude,asign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOderDetail>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null.
                        view.onGetNearCustomerFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOderDetail>> listBaseResponse) {
                        // A null response is dropped without calling either callback.
                        if (listBaseResponse!=null){
                            if (listBaseResponse.isOk()){
                                view.onGetNearCustomerSuccess(listBaseResponse.getResult());
                            }else {
                                view.onGetNearCustomerFailed(listBaseResponse.getMessage());
                            }
                        }
                    }
                }));
    }
}
