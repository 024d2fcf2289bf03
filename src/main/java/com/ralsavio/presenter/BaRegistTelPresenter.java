/*
 * Sends the phone-number requests for this screen through RetrofitClient and passes each outcome
 * to an IBaRegistTelView. Both methods follow the same path. They take the view from mViewRef and
 * stop if it is absent. They then build the service against a fixed base URL, run the call on the
 * io scheduler and deliver the answer on the main thread. requestLogin uses a plain Observer and
 * reports the server message. requestLoginAppByTel uses BaseSubscriber and reports the decoded
 * Protecter result.
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.Category;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constracts.IBaRegistTelConstract;
import com.ralsavio.requests.BaRegistTelService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for phone binding. Each call reads the view once and sends one request. It then reports
 * back to the view on the main thread.
 */
public class BaRegistTelPresenter extends BasePresenter<IBaRegistTelConstract.IBaRegistTelView> implements IBaRegistTelConstract.IBaRegistTelPresenter{




    @Override
    public void requestLogin(String tel) {
        // The callbacks below use this local, captured once, and do not read mViewRef again when
        // the answer arrives.
        IBaRegistTelConstract.IBaRegistTelView view=mViewRef.get();
        // With no view attached there is nobody to report to, so no request is sent at all.
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        Observable<BaseResponse<Category>> observable=retrofitClient.create(BaRegistTelService.class).getLogin(tel);
        // subscribeOn moves the network call off the calling thread, and observeOn brings every
        // callback back to the main thread, so the view is only ever called there.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Category>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures end up here, and the throwable's message is
                        // forwarded unchanged even when it is null.
                        view.onGetLoginFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Category> categoryBaseResponse) {
                        // A null response produces no view call, so in that case the view hears
                        // neither success nor failure.
                        if(categoryBaseResponse==null)return;
                            if (categoryBaseResponse.isOk()) {
                                // On success the view gets the response message rather than
                                // getResult(), so the Category payload is not passed on.
                                view.onGetLoginSuccess(categoryBaseResponse.getMessage());
                            } else {
                                view.onGetLoginFailed(categoryBaseResponse.getMessage());
                            }
                    }
                });
    }

    @Override
    public void requestLoginAppByTel(Map<String, String> map) {
        IBaRegistTelConstract.IBaRegistTelView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        Observable<BaseResponse<Protecter>> observable=retrofitClient.create(BaRegistTelService.class).getLoginApp(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<Protecter>>(Utils.getContext()) {
                    // This subscriber is built with the context from Utils.getContext(). Of its
                    // three overrides only onNext reports a result; onResult is left empty.
                    @Override
                    public void onNext(BaseResponse<Protecter> protecterBaseResponse) {
                        if(protecterBaseResponse==null)return;
                        if (protecterBaseResponse.isOk()) {
                            view.onLoginAppByTelSuccess(protecterBaseResponse.getResult());
                        } else {
                            view.onLoginAppByTelFailed(protecterBaseResponse.getMessage());
                        }                    }

                    @Override
                    public void onResult(BaseResponse<Protecter> protecterBaseResponse) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Uses the message field of ResponeThrowable when it has text and falls
                        // back to getMessage() when it is null or empty. For example, a message of
                        // "" and a getMessage() of "timeout" reports "timeout".
                        view.onLoginAppByTelFailed(TextUtils.isEmpty(responeThrowable.message)?responeThrowable.getMessage():responeThrowable.message);

                    }
                });
    }
}
