/*
 * Fetches four lists of GrOder orders for the order view, one per method: all, fk, fw and fwz.
 * Each method takes the same three strings, baid, bastatus and status, and passes them in that
 * order to its matching GetBaGrOrderService method. The request runs on the IO scheduler and the
 * matching success or failure callback runs on the Android main thread. The four methods are
 * independent and each reads the view from mViewRef for itself, so results from several requests
 * can arrive in any order. Each list has its own callback pair, so the view always knows which
 * list arrived.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constracts.IGetBaGrOrderConstact;
import com.ralsavio.requests.GetBaGrOrderService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBaGrOrderPresenter extends BasePresenter<IGetBaGrOrderConstact.IGetBaGrOrderView> implements IGetBaGrOrderConstact.IGetBaGrOrderPresenter {
    @Override
    public void requestGetBaGrOrderall(String baid, String bastatus, String status) {
        final IGetBaGrOrderConstact.IGetBaGrOrderView view = mViewRef.get();
        // If no view is attached, the method returns before building the request.
        if (view == null) return;

        // baid, bastatus and status are all strings, so a swapped order still compiles. It must
        // match getBaGrOrderallList's parameter order.
        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(GetBaGrOrderService.class)
                .getBaGrOrderallList(baid, bastatus, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message, which may be null, goes to the failure callback
                        // for the full list.
                        view.onGetBaGrOrderallFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        // A null response is dropped. Otherwise isOk() chooses between the GrOder
                        // list and the server's message.
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetBaGrOrderallSuccess(response.getResult());
                            }else {
                                view.onGetBaGrOrderallFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetBaGrOrderfk(String baid, String bastatus, String status) {
        final IGetBaGrOrderConstact.IGetBaGrOrderView view = mViewRef.get();
        // Like requestGetBaGrOrderall, this method returns early when the view is missing.
        if (view == null) return;

        // The three arguments must match getBaGrOrderfkList's parameter order, because a swap
        // among these strings would still compile.
        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(GetBaGrOrderService.class)
                .getBaGrOrderfkList(baid, bastatus, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetBaGrOrderfkFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        // The fk list reaches the view only through its own fk callbacks, never
                        // through the other lists' callbacks.
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetBaGrOrderfkSuccess(response.getResult());
                            }else {
                                view.onGetBaGrOrderfkFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetBaGrOrderfw(String baid, String bastatus, String status) {
        final IGetBaGrOrderConstact.IGetBaGrOrderView view = mViewRef.get();
        if (view == null) return;

        // Only the service method, getBaGrOrderfwList, and the fw callbacks differ from the other
        // three methods, so a change to the shared flow must be repeated in all four.
        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(GetBaGrOrderService.class)
                .getBaGrOrderfwList(baid, bastatus, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetBaGrOrderfwFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        // A null response gives no callback; a non-ok response sends the server's
                        // message to onGetBaGrOrderfwFailed.
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetBaGrOrderfwSuccess(response.getResult());
                            }else {
                                view.onGetBaGrOrderfwFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestGetBaGrOrderfwz(String baid, String bastatus, String status) {
        final IGetBaGrOrderConstact.IGetBaGrOrderView view = mViewRef.get();
        // Without a view, no fwz request is made.
        if (view == null) return;

        // Here the arguments go in the same baid, bastatus, status order, this time to
        // getBaGrOrderfwzList.
        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(GetBaGrOrderService.class)
                .getBaGrOrderfwzList(baid, bastatus, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GrOder>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures for the fwz list are reported with the exception
                        // text, which may be null.
                        view.onGetBaGrOrderfwzFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<GrOder>> response) {
                        // On an ok response the GrOder list goes to onGetBaGrOrderfwzSuccess
                        // unchanged, and an empty list counts as success.
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetBaGrOrderfwzSuccess(response.getResult());
                            }else {
                                view.onGetBaGrOrderfwzFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
