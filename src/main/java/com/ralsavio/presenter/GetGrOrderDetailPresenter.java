/*
 * Sends three Gr order requests and reports each outcome to the view held by mViewRef from
 * BasePresenter: a cancel-status update, the list of GrOderBa entries for an order, and the single
 * GrOderDetail of an order. Each method reads the view first, builds its service from
 * RetrofitClient at the fixed base URL, runs the call on the RxJava IO scheduler and hands the
 * result back on the Android main thread. The methods share no state beyond mViewRef and need no
 * call order. When two requests are in flight, each reports in whatever order its reply arrives.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderBa;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constracts.IGetGrOrderDetailConstact;
import com.ralsavio.requests.GetGrOrderDetailService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetGrOrderDetailPresenter extends BasePresenter<IGetGrOrderDetailConstact.IGetGrOrderDetailView> implements IGetGrOrderDetailConstact.IGetGrOrderDetailPresenter {
    @Override
    public void UpdateCancelStatus(Map<String, String> params) {
        // The view is read once here. If it is already gone, no request is sent, and the callbacks
        // below keep using this same reference rather than reading mViewRef again.
        IGetGrOrderDetailConstact.IGetGrOrderDetailView mView = mViewRef.get();
        if (mView == null) {
            return;
        }
        // The params map goes to the service as given, with no key or value check here, and the
        // reply is read as a single GrOderDetail.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetGrOrderDetailService.class)
                .UpdateCancelStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    // Nothing happens on completion, because onNext or onError has already
                    // reported the outcome.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null for exceptions built without a message, so
                        // the failure callback may receive null text.
                        mView.onUpdateCancelStatusFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> GrOderDetailBaseResponse) {
                        // A null response fires neither callback, so the view hears nothing for
                        // it. Otherwise isOk() picks between the result and the server's message.
                        if (GrOderDetailBaseResponse != null) {
                            if (GrOderDetailBaseResponse.isOk()) {
                                mView.onUpdateCancelStatusSuccess(GrOderDetailBaseResponse.getResult());
                            } else {
                                mView.onUpdateCancelStatusFailed(GrOderDetailBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }
    @Override
    public void requestGetGrOrderBaList(String orderId) {
        IGetGrOrderDetailConstact.IGetGrOrderDetailView mView = mViewRef.get();
        if (mView == null) {
            return;
        }
        // This uses the same view lookup and threading as UpdateCancelStatus; only the service
        // call, the list element type and the callback pair differ.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetGrOrderDetailService.class)
                .getGrOrderBaList(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOderBa>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetGrOrderBaListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOderBa>> GrOderBaBaseResponse) {
                        if (GrOderBaBaseResponse != null) {
                            if (GrOderBaBaseResponse.isOk()) {
                                // getResult() is passed straight through with no null or empty
                                // check, so the view receives whatever list the reply carried.
                                mView.onGetGrOrderBaListSuccess(GrOderBaBaseResponse.getResult());
                            } else {
                                mView.onGetGrOrderBaListFailed(GrOderBaBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow again, for the single GrOderDetail of this orderId.
     */
    @Override
    public void requestGetGrOrderDetail(String orderId) {
        IGetGrOrderDetailConstact.IGetGrOrderDetailView mView = mViewRef.get();
        if (mView == null) {
            return;
        }
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetGrOrderDetailService.class)
                .getGrOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetGrOrderDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> GrOderDetailBaseResponse) {
                        if (GrOderDetailBaseResponse != null) {
                            if (GrOderDetailBaseResponse.isOk()) {
                                // Success and failure here go to the detail callbacks, not the
                                // cancel-status ones, even though UpdateCancelStatus reads the
                                // same GrOderDetail response type.
                                mView.onGetGrOrderDetailSuccess(GrOderDetailBaseResponse.getResult());
                            } else {
                                mView.onGetGrOrderDetailFailed(GrOderDetailBaseResponse.getMessage());
                            }
                        }
                    }
                });

    }
}
