/*
 * Six request methods each fetch one list of GrOder from GetGrOrderService, passing the same id
 * and status pair, and report through the view obtained from mViewRef in BasePresenter. Every
 * method reads the view and stops if it is null, then builds the service from RetrofitClient at
 * the fixed base URL. It runs the call on the RxJava IO scheduler, observes on the Android main
 * thread and routes the response by isOk(). No fields are declared here, so calls are independent
 * and may run at once, each landing on its own callbacks as its reply arrives.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constracts.IGetGrOrderConstact;
import com.ralsavio.requests.GetGrOrderService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads GrOder lists for one user id and status. The six request methods differ only in the
 * service call and the view callbacks they use. Each list has its own success and failure pair, so
 * one list's result never reaches another list's callbacks.
 */
public class GetGrOrderPresenter extends BasePresenter<IGetGrOrderConstact.IGetGrOrderView> implements IGetGrOrderConstact.IGetGrOrderPresenter {

    @Override
    public void requestGetGrOrderall(String id, String status) {
        // With no view attached, the method returns before any network call, so nothing is sent
        // and no callback fires.
        IGetGrOrderConstact.IGetGrOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        // id and status reach getGrOrderallList in that order, passed through unchecked.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetGrOrderService.class)
                .getGrOrderallList(id,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request or its conversion arrives here, and its
                        // message may be null, so onGetGrOrderallFailed can receive null text.
                        mView.onGetGrOrderallFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> grOderall) {
                        // A null response is dropped: neither the success nor the failure callback
                        // runs.
                        if (grOderall != null) {
                            if (grOderall.isOk()) {
                                mView.onGetGrOrderallSuccess(grOderall.getResult());
                            } else {
                                mView.onGetGrOrderallFailed(grOderall.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetGrOrderff(String id, String status) {
        // This is the same guard as in requestGetGrOrderall: a missing view means the ff list is
        // never requested.
        IGetGrOrderConstact.IGetGrOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }
        // subscribeOn moves the request to the IO scheduler, and observeOn brings onNext and
        // onError back to the main thread, so the view may update its widgets directly in these
        // callbacks.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetGrOrderService.class)
                .getGrOrderffList(id,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    // This is left empty because onNext or onError has already reported the
                    // result.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetGrOrderffFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> grOderff) {
                        if (grOderff != null) {
                            if (grOderff.isOk()) {
                                // getResult() is forwarded only when isOk() is true, and the list
                                // is passed through without a null or empty check.
                                mView.onGetGrOrderffSuccess(grOderff.getResult());
                            } else {
                                mView.onGetGrOrderffFailed(grOderff.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetGrOrderfk(String id, String status) {
        IGetGrOrderConstact.IGetGrOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        // The observer keeps using the mView captured above for as long as the request runs, even
        // if mViewRef is cleared later.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetGrOrderService.class)
                .getGrOrderfkList(id,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetGrOrderfkFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> grOderfk) {
                        if (grOderfk != null) {
                            if (grOderfk.isOk()) {
                                mView.onGetGrOrderfkSuccess(grOderfk.getResult());
                            } else {
                                // When isOk() is false, the server's getMessage() text goes to the
                                // same failure callback that onError uses, so the view cannot tell
                                // the two causes apart by callback alone.
                                mView.onGetGrOrderfkFailed(grOderfk.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetGrOrderfw(String id, String status) {
        IGetGrOrderConstact.IGetGrOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        // Only the service method getGrOrderfwList and the fw callback pair set this method apart
        // from the other five.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetGrOrderService.class)
                .getGrOrderfwList(id,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetGrOrderfwFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> grOderfw) {
                        if (grOderfw != null) {
                            if (grOderfw.isOk()) {
                                mView.onGetGrOrderfwSuccess(grOderfw.getResult());
                            } else {
                                mView.onGetGrOrderfwFailed(grOderfw.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetGrOrderfwz(String id, String status) {
        IGetGrOrderConstact.IGetGrOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        // fwz has its own service method and callbacks, separate from fw, so each of these two
        // lists reaches only its own view callbacks.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetGrOrderService.class)
                .getGrOrderfwzList(id,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetGrOrderfwzFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> grOderfwz) {
                        if (grOderfwz != null) {
                            if (grOderfwz.isOk()) {
                                mView.onGetGrOrderfwzSuccess(grOderfwz.getResult());
                            } else {
                                mView.onGetGrOrderfwzFailed(grOderfwz.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetGrOrderxd(String id, String status) {
        // As in the other five, the view is fetched before the request, and a null view ends the
        // method at once.
        IGetGrOrderConstact.IGetGrOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetGrOrderService.class)
                .getGrOrderxdList(id,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed xd request reports only through onGetGrOrderxdFailed and leaves
                        // the other lists' callbacks untouched.
                        mView.onGetGrOrderxdFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> grOderxd) {
                        if (grOderxd != null) {
                            if (grOderxd.isOk()) {
                                // Each of the six methods has this same isOk() split, so a change
                                // to how responses are judged has to be made in all six to keep
                                // them alike.
                                mView.onGetGrOrderxdSuccess(grOderxd.getResult());
                            } else {
                                mView.onGetGrOrderxdFailed(grOderxd.getMessage());
                            }
                        }
                    }
                });
    }
}
