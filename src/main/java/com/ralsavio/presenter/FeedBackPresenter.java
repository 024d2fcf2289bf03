/*
 * Sends a feedback form as a map of string parameters and reports the resulting Category to the
 * feedback view. SubmitFeedBack reads the view from mViewRef, posts the map through
 * FeedBackService on the IO scheduler, and calls the success or failure callback on the Android
 * main thread.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Category;
import com.ralsavio.constracts.IFeedBackConstact;
import com.ralsavio.requests.FeedBackService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackPresenter extends BasePresenter<IFeedBackConstact.IFeedBackView> implements IFeedBackConstact.IFeedBackPresenter {
    @Override
    public void SubmitFeedBack(Map<String, String> params) {
        final IFeedBackConstact.IFeedBackView view = mViewRef.get();
        // Without an attached view, the method returns early and the feedback is not sent.
        if (view == null) return;

        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(FeedBackService.class)
                .submitFeedBack(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Category>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing failure passes the exception's message, which may
                        // be null, to the view.
                        view.onSubmitFeedBackFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Category> response) {
                        // A null response is dropped without a callback. isOk() decides whether
                        // the Category result or the server's message reaches the view.
                        if (response != null) {
                            if (response.isOk()){
                                view.onSubmitFeedBackSuccess(response.getResult());
                            }else {
                                view.onSubmitFeedBackFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
