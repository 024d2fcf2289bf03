/*
 * Performs three order-detail operations for the view in mViewRef: UpdateBaLocation and
 * UpdateCancelStatus send a parameter map, and requestGetBaGrOrderDetail fetches by orderId and
 * userId. All three return a GrOderDetail through GetBaGrOrderDetailService, run on the IO
 * scheduler, and report on the Android main thread. Each operation has its own success and failure
 * pair on the view. The three calls share no state here, so after an update the view gets fresh
 * detail only if the caller also calls requestGetBaGrOrderDetail.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constracts.IGetBaGrOrderDetailConstact;
import com.ralsavio.requests.GetBaGrOrderDetailService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBaGrOrderDetailPresenter extends BasePresenter<IGetBaGrOrderDetailConstact.IGetBaGrOrderDetailView> implements IGetBaGrOrderDetailConstact.IGetBaGrOrderDetailPresenter {
    @Override
    public void UpdateBaLocation(Map<String, String> params) {
        final IGetBaGrOrderDetailConstact.IGetBaGrOrderDetailView view = mViewRef.get();
        // With no attached view, the location update is not sent.
        if (view == null) return;

        // The params map goes to the service call unchanged, so any required keys must already be
        // in it.
        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(GetBaGrOrderDetailService.class)
                .UpdateBaLocation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported with the exception text, which may be null.
                        view.onUpdateBaLocationFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> response) {
                        // A null response yields no callback. A non-ok response reaches the same
                        // failure method as an exception, carrying the server's message.
                        if (response != null) {
                            if (response.isOk()){
                                view.onUpdateBaLocationSuccess(response.getResult());
                            }else {
                                view.onUpdateBaLocationFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void UpdateCancelStatus(Map<String, String> params) {
        final IGetBaGrOrderDetailConstact.IGetBaGrOrderDetailView view = mViewRef.get();
        // The same early return applies, so the cancel update is not sent without a view.
        if (view == null) return;

        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(GetBaGrOrderDetailService.class)
                .UpdateCancelStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cancel failures go to their own callback, separate from the
                        // location-update and detail failures.
                        view.onUpdateCancelStatusFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> response) {
                        // On success the view gets the GrOderDetail returned by the cancel call,
                        // not one fetched by a separate detail request.
                        if (response != null) {
                            if (response.isOk()){
                                view.onUpdateCancelStatusSuccess(response.getResult());
                            }else {
                                view.onUpdateCancelStatusFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetBaGrOrderDetail(String orderId,String userId) {
        final IGetBaGrOrderDetailConstact.IGetBaGrOrderDetailView view = mViewRef.get();
        // If the view is gone, the detail request is not sent.
        if (view == null) return;

        // orderId and userId are both strings, so swapping them would still compile. Keep the
        // order of the service signature.
        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(GetBaGrOrderDetailService.class)
                .getBaGrOrderDetail(orderId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetBaGrOrderDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> response) {
                        // isOk() decides between passing the GrOderDetail result and passing the
                        // server's message; a null response is ignored.
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetBaGrOrderDetailSuccess(response.getResult());
                            }else {
                                view.onGetBaGrOrderDetailFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
