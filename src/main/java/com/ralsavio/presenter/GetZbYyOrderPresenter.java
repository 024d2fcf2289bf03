/*
 * Loads six kinds of order list for a user, each through its own GetZbYyOrderService method and
 * its own pair of view callbacks. Every method follows one path. It reads the view from mViewRef
 * and stops if that is null, then builds the service from the shared base URL. It runs the call on
 * the IO scheduler, and on the main thread it picks success or failure using isOk. Each returned
 * Subscription is handed to the inherited mSubscriptions rather than dropped. No method waits for
 * or depends on another.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constracts.IGetZbYyOrderConstact;
import com.ralsavio.requests.GetZbYyOrderService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for order lists. Every request sends a user id and a status exactly as
 * given. Each list has its own pair of view callbacks, so results from one list never reach
 * another list's handlers.
 */
public class GetZbYyOrderPresenter extends BasePresenter<IGetZbYyOrderConstact.IGetZbYyOrderView> implements IGetZbYyOrderConstact.IGetZbYyOrderPresenter {

    /**
     * getYyOrderallList receives id and status unchanged. Its result list goes to
     * onGetZbYyOrderallSuccess, and both kinds of failure go to onGetZbYyOrderallFailed.
     */
    @Override
    public void requestGetZbYyOrderall(String id, String status) {
        // The view is read once and then held by the callbacks until detachView unsubscribes
        // them. With no view, the request is skipped.
        IGetZbYyOrderConstact.IGetZbYyOrderView view = mViewRef.get();
        if (view == null) {
            // Returning here sends nothing and calls nothing, so the caller gets no failure
            // callback when the view is gone.
            return;
        }

        // The subscription is kept, so detachView cancels a request in flight. Two calls for the
        // same list each deliver a result, in whatever order the replies arrive.
        mSubscriptions.add(RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(GetZbYyOrderService.class)
                .getYyOrderallList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    // Empty, because everything reaches the view through onNext or onError;
                    // completion on its own triggers nothing.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can be null, for example for an exception built
                        // without text, so the view has to accept a null failure message.
                        view.onGetZbYyOrderallFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        // A null response sends no callback, leaving the view with neither success
                        // nor failure for this request.
                        if (null != response) {
                            // isOk decides the branch. When it is false, the server's own message
                            // text is what reaches the view.
                            if (response.isOk()) {
                                view.onGetZbYyOrderallSuccess(response.getResult());
                            }
                            else {
                                view.onGetZbYyOrderallFailed(response.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Same flow as the all-orders request, but through getYyOrderffList and the ff callbacks. The
     * result list is passed on with no filtering or copying here.
     */
    @Override
    public void requestGetZbYyOrderff(String id, String status) {
        IGetZbYyOrderConstact.IGetZbYyOrderView view = mViewRef.get();
        if (view == null) {
            return;
        }

        mSubscriptions.add(RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(GetZbYyOrderService.class)
                .getYyOrderffList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetZbYyOrderffFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetZbYyOrderffSuccess(response.getResult());
                            }
                            else {
                                view.onGetZbYyOrderffFailed(response.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * The fk variant uses getYyOrderfkList and the fk success and failure pair. Because the call
     * is observed on AndroidSchedulers.mainThread, these view methods run on the Android main
     * thread.
     */
    @Override
    public void requestGetZbYyOrderfk(String id, String status) {
        IGetZbYyOrderConstact.IGetZbYyOrderView view = mViewRef.get();
        if (view == null) {
            return;
        }

        mSubscriptions.add(RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(GetZbYyOrderService.class)
                .getYyOrderfkList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetZbYyOrderfkFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetZbYyOrderfkSuccess(response.getResult());
                            }
                            else {
                                view.onGetZbYyOrderfkFailed(response.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * The fw variant uses getYyOrderfwList, feeding onGetZbYyOrderfwSuccess or
     * onGetZbYyOrderfwFailed. fw and fwz are separate lists, each with its own service method and
     * callbacks.
     */
    @Override
    public void requestGetZbYyOrderfw(String id, String status) {
        IGetZbYyOrderConstact.IGetZbYyOrderView view = mViewRef.get();
        if (view == null) {
            return;
        }

        mSubscriptions.add(RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(GetZbYyOrderService.class)
                .getYyOrderfwList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetZbYyOrderfwFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetZbYyOrderfwSuccess(response.getResult());
                            }
                            else {
                                view.onGetZbYyOrderfwFailed(response.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * The fwz variant uses getYyOrderfwzList with the fwz callbacks. The view is captured before
     * the request, so a reply calls that same instance even if the presenter's view changes in the
     * meantime.
     */
    @Override
    public void requestGetZbYyOrderfwz(String id, String status) {
        IGetZbYyOrderConstact.IGetZbYyOrderView view = mViewRef.get();
        if (view == null) {
            return;
        }

        mSubscriptions.add(RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(GetZbYyOrderService.class)
                .getYyOrderfwzList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetZbYyOrderfwzFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetZbYyOrderfwzSuccess(response.getResult());
                            }
                            else {
                                view.onGetZbYyOrderfwzFailed(response.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * The xd variant uses getYyOrderxdList with the xd callbacks. A further list needs a new
     * service method, a new pair of view callbacks and another copy of this block. The null-view
     * check should stay first so that no request is sent without a view.
     */
    @Override
    public void requestGetZbYyOrderxd(String id, String status) {
        IGetZbYyOrderConstact.IGetZbYyOrderView view = mViewRef.get();
        if (view == null) {
            return;
        }

        mSubscriptions.add(RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(GetZbYyOrderService.class)
                .getYyOrderxdList(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetZbYyOrderxdFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetZbYyOrderxdSuccess(response.getResult());
                            }
                            else {
                                view.onGetZbYyOrderxdFailed(response.getMessage());
                            }
                        }
                    }
                }));
    }
}
