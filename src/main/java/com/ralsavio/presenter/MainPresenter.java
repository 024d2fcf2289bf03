/*
 * Loads five kinds of data from MainService: a class list, coupons for one class, an order status
 * for a customer, a news list and a picture list for a category. Every method reads the view from
 * mViewRef and returns at once if it is null. It runs the call on the IO scheduler, delivers on
 * the main thread, then chooses the success or failure callback using isOk. requestDDStatus alone
 * uses BaseSubscriber with the context from Utils, whose onError receives an
 * ExceptionHandle.ResponeThrowable. No subscription is kept, and no method depends on another
 * having run first.
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Team;
import com.ralsavio.constracts.IMainConstract;
import com.ralsavio.requests.MainService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<IMainConstract.IMainView> implements IMainConstract.IMainPresenter{

    /**
     * getClassList takes no arguments, and the Team list goes to onGetClassListSuccess as
     * returned. A transport error and a not-ok reply both end in onGetClassListFailed; they differ
     * only in where the message text came from.
     */
    @Override
    public void requestClassList() {
        IMainConstract.IMainView view = mViewRef.get();
        // If the view is gone, the request is never sent and no callback follows.
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(MainService.class)
                .getClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Team>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetClassListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Team>> response) {
                        // With a null response, neither callback runs.
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetClassListSuccess(response.getResult());
                            }
                            else {
                                view.onGetClassListFailed(response.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * The Item list for that class comes back through onGetCouponListSuccess.
     */
    @Override
    public void requestCouponList(String classId) {
        IMainConstract.IMainView view = mViewRef.get();
        if (view == null) {
            return;
        }

        // The classId is sent exactly as given, with no check for null or empty.
        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(MainService.class)
                .getCouponList(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Item>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage may be null, so onGetCouponListFailed can receive
                        // null.
                        view.onGetCouponListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Item>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetCouponListSuccess(response.getResult());
                            }
                            else {
                                view.onGetCouponListFailed(response.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * Asks for the order status of customerId and delivers a GrOderDetail through
     * onOrderStatusSuccess. A null response produces no callback.
     */
    @Override
    public void requestDDStatus(String customerId) {
        IMainConstract.IMainView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(MainService.class)
                .getOrderStatus(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<GrOderDetail>>(Utils.getContext()) {
                    // Empty; the reply is handled by the onNext override instead.
                    @Override
                    public void onResult(BaseResponse<GrOderDetail> response) {
                        // Do nothing
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // throwable.message is used unless TextUtils.isEmpty finds it null or "".
                        // In that case getMessage() is used, which can still be null.
                        view.onOrderStatusFailed(TextUtils.isEmpty(throwable.message) ? throwable.getMessage() : throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onOrderStatusSuccess(response.getResult());
                            }
                            else {
                                view.onOrderStatusFailed(response.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * getNewsList returns a List of Team, the same element type as the class list, through
     * onGetNewsListSuccess.
     */
    @Override
    public void requestNewsList() {
        IMainConstract.IMainView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(MainService.class)
                .getNewsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Team>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetNewsListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Team>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetNewsListSuccess(response.getResult());
                            }
                            else {
                                view.onGetNewsListFailed(response.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * catid is passed to getPicList unchanged, and the Item list comes back through
     * onGetPicListSuccess, the same element type as the coupon list.
     */
    @Override
    public void requestPicList(String catid) {
        IMainConstract.IMainView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(MainService.class)
                .getPicList(catid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Item>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetPicListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Item>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                // This runs on the main thread because of
                                // observeOn(AndroidSchedulers.mainThread()), so the view may
                                // update widgets directly.
                                view.onGetPicListSuccess(response.getResult());
                            }
                            else {
                                view.onGetPicListFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
