/*
 * Handles two server calls for the registration agreement: fetching the agreement item for an id,
 * and submitting updated fields, which answers with a Protecter. Each call builds its service from
 * RetrofitClient, subscribes on the IO scheduler and delivers on the main thread. The reply is
 * split by isOk into the view's success or failed callback for that call. Neither call starts when
 * no view is attached, and neither reports a null reply.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constracts.IBaRegistAgreeConstact;
import com.ralsavio.requests.BaRegistAgreeService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaRegistAgreePresenter extends BasePresenter<IBaRegistAgreeConstact.IBaRegistAgreeView> implements IBaRegistAgreeConstact.IBaRegistAgreePresenter {
    @Override
    public void requestGetRegistAgree(String id) {
        // Captured once, so both outcomes reach this view even if another attaches meanwhile.
        final IBaRegistAgreeConstact.IBaRegistAgreeView view = mViewRef.get();
        if (view == null) {
            return;
        }

        // The id is passed to the service unchanged, with no local checks.
        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(BaRegistAgreeService.class)
                .getRegistAgree(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Item>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Transport or parsing errors arrive here; the view receives the exception
                        // message, which may be null.
                        view.onGetRegistAgreeFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Item> response) {

                        if (response == null) {
                            return;
                        }

                        if (response.isOk()) {
                            // Passes the result item as returned, which may be null.
                            view.onGetRegistAgreeSuccess(response.getResult());
                        } else {
                            view.onGetRegistAgreeFailed(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void UpdateRegistAgreeInfo(Map<String, String> map) {
        final IBaRegistAgreeConstact.IBaRegistAgreeView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(BaRegistAgreeService.class)
                .UpdateRegistAgree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Protecter>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Same error path as the fetch, routed to the update's failed callback.
                        view.onUpdateRegistAgreeFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> response) {

                        if (response == null) {
                            return;
                        }

                        if (response.isOk()) {
                            // Success carries the Protecter the server returned for the update.
                            view.onUpdateRegistAgreeSuccess(response.getResult());
                        } else {
                            view.onUpdateRegistAgreeFailed(response.getMessage());
                        }
                    }
                });
    }
}
