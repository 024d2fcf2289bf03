/*
 * Fetches the coupons for a given id and hands them to the attached choose-coupon view.
 * requestCouponList reads the view from mViewRef, runs the request on the IO scheduler, and
 * switches back to the Android main thread to report either the coupon list or an error message to
 * that same view.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Coupon;
import com.ralsavio.constracts.IChooseCouponConstact;
import com.ralsavio.requests.ChooseCouponService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseCouponPresenter extends BasePresenter<IChooseCouponConstact.IChooseCouponView> implements IChooseCouponConstact.IChooseCouponPresenter {
    @Override
    public void requestCouponList(String id) {
        // The view is read once and captured by the observer below, so if no view is attached, no
        // request is sent at all.
        final IChooseCouponConstact.IChooseCouponView view = mViewRef.get();
        if (view == null) return;

        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(ChooseCouponService.class)
                .getCouponList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Coupon>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures arrive here, and e.getMessage() can be
                        // null for an exception built without a message.
                        view.onGetCouponListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Coupon>> response) {
                        // A null response triggers no view callback; otherwise isOk() decides
                        // whether the view gets the result list or the server's message.
                        if (response != null) {
                            if (response.isOk()) {
                                view.onGetCouponListSuccess(response.getResult());
                            } else {
                                view.onGetCouponListFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
