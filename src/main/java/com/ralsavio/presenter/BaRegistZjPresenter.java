/*
 * Sends two requests for this screen, a form update built from a string map and a multipart image
 * upload, and reports each outcome to an IBaRegistZjView. Both read the view from mViewRef and
 * stop if it is absent. Both create BaRegistZjService from RetrofitClient, run the call on the io
 * scheduler and deliver on the main thread. Unlike the other presenters in this package, both add
 * their Subscription to mSubscriptions from BasePresenter. Each response is split by isOk() into a
 * success call that carries getResult() and a failure call that carries getMessage().
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.UploadImageBean;
import com.ralsavio.constracts.IBaRegistZjConstact;
import com.ralsavio.requests.BaRegistZjService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaRegistZjPresenter extends BasePresenter<IBaRegistZjConstact.IBaRegistZjView> implements IBaRegistZjConstact.IBaRegistZjPresenter {
    @Override
    public void UpdateRegistZjInfo(Map<String, String> map) {
        // The callbacks use this captured view, not a fresh read of mViewRef, when the response
        // comes back.
        IBaRegistZjConstact.IBaRegistZjView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        Observable<BaseResponse<Protecter>> observable=retrofitClient.create(BaRegistZjService.class).UpdateRegistZjInfo(map);
        // The Subscription returned by subscribe goes into mSubscriptions, so it joins the
        // presenter-wide collection held by BasePresenter instead of being dropped.
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Protecter>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures at the network or parsing level carry e.getMessage(), which may
                        // be null.
                        view.onUpdateRegistZjFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> protecterBaseResponse) {
                        // A null body is ignored and no view callback fires.
                        if(protecterBaseResponse==null)return;
                        if (protecterBaseResponse.isOk()) {
                            view.onUpdateRegistZjSuccess(protecterBaseResponse.getResult());
                        } else {
                            view.onUpdateRegistZjFailed(protecterBaseResponse.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void uploadZjImages(RequestBody customerId, MultipartBody.Part filePart) {
        IBaRegistZjConstact.IBaRegistZjView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // customerId travels as its own RequestBody part beside filePart. The caller must build
        // both, and this method passes them through without inspecting either.
        Observable<BaseResponse<UploadImageBean>> observable=retrofitClient.create(BaRegistZjService.class).uploadZjImags(customerId,filePart);
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UploadImageBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Upload failures use the same view method as a rejected response, so the
                        // view cannot tell the two apart.
                        view.onUploadZjImagesFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<UploadImageBean> uploadImageBeanBaseResponse) {
                        if(uploadImageBeanBaseResponse==null)return;
                        // When isOk() is true the UploadImageBean from getResult() is handed to
                        // the view; otherwise only the server message is.
                        if (uploadImageBeanBaseResponse.isOk() ) {
                            view.onUploadZjImagesSuccess(uploadImageBeanBaseResponse.getResult());
                        } else {
                            view.onUploadZjImagesFailed(uploadImageBeanBaseResponse.getMessage());
                        }
                    }
                }));
    }
}
