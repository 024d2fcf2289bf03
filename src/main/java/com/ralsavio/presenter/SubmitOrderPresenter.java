/*
 * Submits an order from a parameter map and looks up nearby customers from user id, sign,
 * coordinates and asign, both through SubmitOderService. Each method checks for an attached view
 * first and runs the call on an IO thread. Back on the main thread, results where isOk holds go to
 * the success callback. Other responses, and errors, go to the matching failure callback. A null
 * response reaches neither callback, and neither method keeps its Subscription.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constracts.ISubmitOrderConstract;
import com.ralsavio.requests.SubmitOderService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitOrderPresenter extends BasePresenter<ISubmitOrderConstract.ISubmitOrderView> implements ISubmitOrderConstract.ISubmitOrderPresenter {
    @Override
    public void SubmitOrder(Map<String, String> map) {
        // When mViewRef yields null, the order is not sent at all.
        final ISubmitOrderConstract.ISubmitOrderView view = mViewRef.get();
        if (null == view) {
            return;
        }

        SubmitOderService submitOderService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(SubmitOderService.class);
        // The map goes to submitOrder as the same object, with no validation here.
        submitOderService.submitOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, and network errors and server refusals both
                        // end in onSubmitOrderFailed.
                        view.onSubmitOrderFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOder> grOderBaseResponse) {
                        // isOk true passes the GrOder from getResult; false passes getMessage. A
                        // null response triggers neither.
                        if (grOderBaseResponse != null) {
                            if (grOderBaseResponse.isOk()) {
                                view.onSubmitOrderSuccess(grOderBaseResponse.getResult());
                            } else {
                                view.onSubmitOrderFailed(grOderBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestNearCustomer(String userId, String sign, String latitude, String longitude,String asign) {

        // Returns before any request when no view is attached.
        final ISubmitOrderConstract.ISubmitOrderView view = mViewRef.get();
        if (null == view) {
            return;
        }

        SubmitOderService submitOderService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(SubmitOderService.class);
        // Five positional Strings; swapping latitude and longitude, or sign and asign, still
        // compiles but sends wrong values.
        submitOderService.getNearCustomer(userId, sign,latitude, longitude,asign)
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
                        // A null response is ignored, so the view is not told the lookup ended.
                        if (listBaseResponse!=null){
                            if (listBaseResponse.isOk()){
                                view.onGetNearCustomerSuccess(listBaseResponse.getResult());
                            }else {
                                view.onGetNearCustomerFailed(listBaseResponse.getMessage());
                            }
                        }
                    }
                });

    }


}
