/*
 * Each method reads the view once and stops if it is null. It then builds
 * SubmitOrderCommentService from RetrofitClient, runs the call on an IO thread and reports back on
 * the main thread. isOk chooses between the success callback with getResult and the failure
 * callback with getMessage, and transport errors go to the same failure callback through
 * e.getMessage(). Neither method keeps the Subscription it creates, and neither depends on the
 * other having run first.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constracts.ISubmitOrderCommentConstact;
import com.ralsavio.requests.SubmitOrderCommentService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter behind ISubmitOrderCommentView. It fetches a Protecter by orderId and baId and
 * submits a comment built from a map.
 */
public class SubmitOrderCommentPresenter extends BasePresenter<ISubmitOrderCommentConstact.ISubmitOrderCommentView> implements ISubmitOrderCommentConstact.ISubmitOrderCommentPresenter {
    @Override
    public void GetBaDetail(String orderId, String baId) {
        // With no view the method returns before any service is built, so nothing is requested.
        final ISubmitOrderCommentConstact.ISubmitOrderCommentView view = mViewRef.get();
        if (null == view) {
            return;
        }
        SubmitOrderCommentService submitOrderCommentService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(SubmitOrderCommentService.class);
        // orderId and baId are both Strings passed by position, so their order must match
        // getBaDetail.
        submitOrderCommentService.getBaDetail(orderId, baId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Protecter>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, so onGetBaDetailFailed must accept null.
                        view.onGetBaDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> protecterBaseResponse) {
                        // A null response calls neither onGetBaDetailSuccess nor
                        // onGetBaDetailFailed.
                        if (protecterBaseResponse != null) {
                            if (protecterBaseResponse.isOk()) {
                                view.onGetBaDetailSuccess(protecterBaseResponse.getResult());
                            } else {
                                view.onGetBaDetailFailed(protecterBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void SubmitComment(Map<String, String> map) {
        // Without a view the comment is never sent, so a call made with no view attached loses the
        // submission.
        final ISubmitOrderCommentConstact.ISubmitOrderCommentView view = mViewRef.get();
        if (null == view) {
            return;
        }
        SubmitOrderCommentService submitOrderCommentService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(SubmitOrderCommentService.class);
        // The map is passed to submitComment as the same object with no checks here, so its keys
        // and values must already be what the service sends.
        submitOrderCommentService.submitComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Item>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null.
                        view.onSubmitCommentFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Item> itemBaseResponse) {
                        // A server reply of type Item is expected. When isOk is false, only the
                        // server message reaches the view, and a null reply reaches nothing.
                        if (itemBaseResponse != null) {
                            if (itemBaseResponse.isOk()) {
                                view.onSubmitCommentSuccess(itemBaseResponse.getResult());
                            } else {
                                view.onSubmitCommentFailed(itemBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }
}
