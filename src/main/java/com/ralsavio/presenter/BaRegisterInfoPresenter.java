/*
 * Sends three requests for this screen through BaRegisterInfoService: a form update from a string
 * map, a customer id lookup from a user id and a sign, and a multipart image upload. Each method
 * reads the view from mViewRef once and returns without a request if it is absent. It then runs
 * the call on the io scheduler and reports on the main thread. requestCustmerId uses
 * BaseSubscriber, whose error type carries its own message field. The other two use a plain
 * Observer. None of the subscriptions is stored.
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.UploadImageBean;
import com.ralsavio.constracts.IBaRegisterInfoConstact;
import com.ralsavio.requests.BaRegisterInfoService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaRegisterInfoPresenter extends BasePresenter<IBaRegisterInfoConstact.IBaRegisterInfoView> implements IBaRegisterInfoConstact.IBaRegisterInfoPresenter {
    @Override
    public void UpdateRegistInfo(Map<String, String> map) {
        // Captured once; the callbacks report to this same view object.
        IBaRegisterInfoConstact.IBaRegisterInfoView view=mViewRef.get();
        // No view means no request is made.
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // The map is passed to UpdateRegistInfo as given, so its keys and values must already
        // match what the service method expects.
        Observable<BaseResponse<Protecter>> observable=retrofitClient.create(BaRegisterInfoService.class).UpdateRegistInfo(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Protecter>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown failure becomes an update failure carrying e.getMessage(),
                        // which can be null.
                        view.onUpdateRegistInfoFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> protecterBaseResponse) {
                        // A null response is skipped silently.
                        if(protecterBaseResponse==null) return;
                        // isOk() decides the branch: success passes the Protecter from
                        // getResult(), and failure passes the server's message text.
                        if (protecterBaseResponse.isOk()) {
                            view.onUpdateRegistInfoSuccess(protecterBaseResponse.getResult());
                        } else {
                            view.onUpdateRegistInfoFailed(protecterBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestCustmerId(String userId,String sign) {
        IBaRegisterInfoConstact.IBaRegisterInfoView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // userId and sign are forwarded unchanged to GetCustomerId. The presenter neither builds
        // nor checks the sign.
        Observable<BaseResponse<Protecter>> observable=retrofitClient.create(BaRegisterInfoService.class).GetCustomerId(userId,sign);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<Protecter>>(Utils.getContext()) {
                    @Override
                    public void onNext(BaseResponse<Protecter> protecterBaseResponse) {
                        if(protecterBaseResponse==null)return;
                        if (protecterBaseResponse.isOk()) {
                            // The customer id arrives inside a Protecter result rather than as a
                            // bare string.
                            view.onGetCustomerIdSuccess(protecterBaseResponse.getResult());
                        } else {
                            view.onGetCustomerIdFailed(protecterBaseResponse.getMessage());
                        }                    }

                    @Override
                    public void onResult(BaseResponse<Protecter> protecterBaseResponse) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Prefers responeThrowable.message and uses getMessage() only when that
                        // field is null or empty. A field holding "" therefore yields
                        // getMessage().
                        view.onGetCustomerIdFailed(TextUtils.isEmpty(responeThrowable.message)?responeThrowable.getMessage():responeThrowable.message);
                    }
                });
    }

    @Override
    public void uploadFzImages(RequestBody customerId, MultipartBody.Part filePart) {
        IBaRegisterInfoConstact.IBaRegisterInfoView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // uploadFzPic receives customerId as a separate RequestBody part next to the file part.
        Observable<BaseResponse<UploadImageBean>> observable=retrofitClient.create(BaRegisterInfoService.class).uploadFzPic(customerId,filePart);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UploadImageBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onUploadFzImagesFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<UploadImageBean> uploadImageBeanBaseResponse) {
                        if(uploadImageBeanBaseResponse==null)return;
                        // Success hands the UploadImageBean to the view, and a rejected upload
                        // hands over the message.
                        if (uploadImageBeanBaseResponse.isOk() ) {
                            view.onUploadFzImagesSuccess(uploadImageBeanBaseResponse.getResult());
                        } else {
                            view.onUploadFzImagesFailed(uploadImageBeanBaseResponse.getMessage());
                        }
                    }
                });
    }
}
