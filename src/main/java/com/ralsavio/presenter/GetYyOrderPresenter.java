/*
 * Six methods fetch lists from GetYyOrderService, each sending the same id and status pair, and
 * report results to the view taken from mViewRef in BasePresenter. The lists are typed as GrOder,
 * the same element type GetGrOrderPresenter uses. Each call builds its service from RetrofitClient
 * at the fixed base URL, runs on the RxJava IO scheduler and is observed on the Android main
 * thread. No state lives in this class, so the methods may be called in any order or together, and
 * each result reaches its own callbacks whenever its reply arrives.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constracts.IGetYyOrderConstact;
import com.ralsavio.requests.GetYyOrderService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads Yy order lists for one user id and status. The six methods share one pattern and differ
 * only in the service call and the pair of view callbacks. Keep them in step when changing one.
 */
public class GetYyOrderPresenter extends BasePresenter<IGetYyOrderConstact.IGetYyOrderView> implements IGetYyOrderConstact.IGetYyOrderPresenter {

    @Override
    public void requestGetYyOrderall(String id, String status) {
        // A null view stops the method before the service is built, so no request is sent.
        IGetYyOrderConstact.IGetYyOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        // id and status are passed to getYyOrderallList unchanged and in that order.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetYyOrderService.class)
                .getYyOrderallList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    // Nothing runs on completion, because onNext or onError has already reported.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions with no message give null here, so onGetYyOrderallFailed has
                        // to cope with null text.
                        mView.onGetYyOrderallFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> yyOrderall) {
                        // A null response is skipped, so the view gets no callback at all for it.
                        if (yyOrderall != null) {
                            if (yyOrderall.isOk()) {
                                mView.onGetYyOrderallSuccess(yyOrderall.getResult());
                            } else {
                                mView.onGetYyOrderallFailed(yyOrderall.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetYyOrderff(String id, String status) {
        // This is the same early return as for the all list: the ff request is never made without
        // a view.
        IGetYyOrderConstact.IGetYyOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }
        // subscribeOn sends the call to the IO scheduler, and observeOn moves onNext and onError
        // to the main thread so the view can touch its widgets there.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetYyOrderService.class)
                .getYyOrderffList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetYyOrderffFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> yyOrderff) {
                        if (yyOrderff != null) {
                            if (yyOrderff.isOk()) {
                                // getResult() is forwarded only when isOk() is true, and it is not
                                // checked for null or emptiness first.
                                mView.onGetYyOrderffSuccess(yyOrderff.getResult());
                            } else {
                                mView.onGetYyOrderffFailed(yyOrderff.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetYyOrderfk(String id, String status) {
        // The callbacks use the mView captured here for the whole request, not a fresh read of
        // mViewRef.
        IGetYyOrderConstact.IGetYyOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetYyOrderService.class)
                .getYyOrderfkList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetYyOrderfkFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> yyOrderfk) {
                        if (yyOrderfk != null) {
                            if (yyOrderfk.isOk()) {
                                mView.onGetYyOrderfkSuccess(yyOrderfk.getResult());
                            } else {
                                // Server-side refusals and transport errors both end in
                                // onGetYyOrderfkFailed, told apart only by their message text.
                                mView.onGetYyOrderfkFailed(yyOrderfk.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetYyOrderfw(String id, String status) {
        IGetYyOrderConstact.IGetYyOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        // Only getYyOrderfwList and the fw callback pair distinguish this method from the other
        // five.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetYyOrderService.class)
                .getYyOrderfwList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetYyOrderfwFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> yyOrderfw) {
                        if (yyOrderfw != null) {
                            if (yyOrderfw.isOk()) {
                                mView.onGetYyOrderfwSuccess(yyOrderfw.getResult());
                            } else {
                                mView.onGetYyOrderfwFailed(yyOrderfw.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetYyOrderfwz(String id, String status) {
        IGetYyOrderConstact.IGetYyOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        // fwz has its own service method and callbacks apart from fw, so each of these two lists
        // reaches only its own view callbacks.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetYyOrderService.class)
                .getYyOrderfwzList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other lists, a null getMessage() reaches
                        // onGetYyOrderfwzFailed unchanged.
                        mView.onGetYyOrderfwzFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> yyOrderfwz) {
                        if (yyOrderfwz != null) {
                            if (yyOrderfwz.isOk()) {
                                mView.onGetYyOrderfwzSuccess(yyOrderfwz.getResult());
                            } else {
                                mView.onGetYyOrderfwzFailed(yyOrderfwz.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetYyOrderxd(String id, String status) {
        IGetYyOrderConstact.IGetYyOrderView mView = mViewRef.get();
        if (mView == null) {
            return;
        }

        // This is the last of the six, and its view guard, threading and isOk() routing match the
        // others exactly.
        RetrofitClient
                .getInstance("https://www.service-host.example//Handler/Interface/")
                .create(GetYyOrderService.class)
                .getYyOrderxdList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed xd request reports only through onGetYyOrderxdFailed and leaves
                        // the other lists' callbacks untouched.
                        mView.onGetYyOrderxdFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> yyOrderxd) {
                        if (yyOrderxd != null) {
                            if (yyOrderxd.isOk()) {
                                // The result list goes to the view as getResult() returns it, with
                                // no copy or filter made in this class.
                                mView.onGetYyOrderxdSuccess(yyOrderxd.getResult());
                            } else {
                                mView.onGetYyOrderxdFailed(yyOrderxd.getMessage());
                            }
                        }
                    }
                });
    }
}
