/*
 * Loads four independent pieces of data for an id and feeds each one to its own success and
 * failure pair on the class-detail view: the detail as a Team, plus an image list, a price list
 * and a service list, each a List of Item. Each method reads the view from mViewRef, builds its
 * own ClassDetailService call on the IO scheduler, and reports back on the Android main thread. No
 * method waits for another, so when several are started their results can reach the view in any
 * order.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Team;
import com.ralsavio.constracts.IClassDetailConstract;
import com.ralsavio.requests.ClassDetailService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassDetailPresenter extends BasePresenter<IClassDetailConstract.IClassDetailView> implements  IClassDetailConstract.IClassDetailPresenter {
    @Override
    public void requestClassDetail(String id) {
        // Reading the view before the call means a detached view causes an early return with no
        // network request. The reference captured here is the one the callbacks use later.
        final IClassDetailConstract.IClassDetailView view = mViewRef.get();
        if (view == null) return;

        // subscribeOn(Schedulers.io()) moves the request off the caller's thread, and
        // observeOn(AndroidSchedulers.mainThread()) makes the view callbacks run on the UI thread.
        // Without observeOn, the view would be updated from a background thread.
        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(ClassDetailService.class)
                .getClassDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Team>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, and it is passed to the view as is.
                        view.onGetClassDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Team> response) {
                        // A null response is skipped without a callback; isOk() selects between
                        // the Team result and the server's message.
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetClassDetailSuccess(response.getResult());
                            }else {
                                view.onGetClassDetailFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestImgList(String id) {
        // This call is independent of requestClassDetail, so the image list may arrive before or
        // after the detail.
        final IClassDetailConstract.IClassDetailView view = mViewRef.get();
        if (view == null) return;

        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(ClassDetailService.class)
                .getImgList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Item>>>() {
                    // Completion needs no handling, because the result or failure has already been
                    // reported in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetImgListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Item>> response) {
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetImgListSuccess(response.getResult());
                            }else {
                                view.onGetImgListFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestPrice(String id) {
        // This method has the same shape as requestImgList and differs only in the service method,
        // getPrice, and the view callbacks. A change to the shared flow has to be repeated in all
        // four methods.
        final IClassDetailConstract.IClassDetailView view = mViewRef.get();
        if (view == null) return;

        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(ClassDetailService.class)
                .getPrice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Item>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetPriceFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Item>> response) {
                        if (response != null) {
                            // The price list from getResult() is passed through unchanged, and it
                            // is not checked for null or emptiness here.
                            if (response.isOk()){
                                view.onGetPriceSuccess(response.getResult());
                            }else {
                                view.onGetPriceFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestService(String id) {
        final IClassDetailConstract.IClassDetailView view = mViewRef.get();
        // As in the other three methods, a missing view stops the request before it is built.
        if (view == null) return;

        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(ClassDetailService.class)
                .getService(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Item>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from the service request come through onGetServiceFailed,
                        // separate from the failure callbacks of the other three requests.
                        view.onGetServiceFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Item>> response) {
                        if (response != null) {
                            if (response.isOk()){
                                // Success hands the view the Item list for the service request as
                                // it came from the response.
                                view.onGetServiceSuccess(response.getResult());
                            }else {
                                view.onGetServiceFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
