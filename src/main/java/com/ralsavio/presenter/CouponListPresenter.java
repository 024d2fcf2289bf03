/*
 * Handles two coupon operations for the coupon-list view: SubmitCoupon sends a parameter map and
 * returns a single Coupon, and requestCouponList fetches a List of Coupon for an id. Both go
 * through CouponListService, run the request on the IO scheduler, and deliver the result on the
 * Android main thread. The two methods are independent and share no state apart from the view read
 * from mViewRef, so a submit does not refresh the list unless the caller also calls
 * requestCouponList.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Coupon;
import com.ralsavio.constracts.ICouponListConstact;
import com.ralsavio.requests.CouponListService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponListPresenter extends BasePresenter<ICouponListConstact.ICouponListView> implements ICouponListConstact.ICouponListPresenter {
    @Override
    public void SubmitCoupon(Map<String, String> params) {
        // A missing view means the submission is not sent at all, not queued.
        final ICouponListConstact.ICouponListView view = mViewRef.get();
        if (view == null) return;

        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(CouponListService.class)
                .submitCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Coupon>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error reaches onSubmitCouponFailed with the exception text,
                        // which may be null.
                        view.onSubmitCouponFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Coupon> response) {
                        // If the response is null there is no callback. Otherwise isOk() chooses
                        // between returning the single Coupon and returning the server's message.
                        if (response != null) {
                            if (response.isOk()){
                                view.onSubmitCouponSuccess(response.getResult());
                            }else {
                                view.onSubmitCouponFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestCouponList(String id) {
        // The same early return applies, so no list request is made without an attached view.
        final ICouponListConstact.ICouponListView view = mViewRef.get();
        if (view == null) return;

        // This request has the same shape as the one in ChooseCouponPresenter, but here it goes
        // through CouponListService and reports to the coupon-list view.
        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(CouponListService.class)
                .getCouponList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Coupon>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetCouponListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Coupon>> response) {
                        // A non-ok response and an exception both end in onGetCouponListFailed,
                        // with the server message in the first case and the exception text in the
                        // second.
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetCouponListSuccess(response.getResult());
                            }else {
                                view.onGetCouponListFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
