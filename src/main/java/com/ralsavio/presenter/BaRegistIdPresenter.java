/*
 * Drives the ID registration step: looking up a customer id, and uploading images through two
 * separate endpoints. The lookup subscribes with the framework's BaseSubscriber, whose errors
 * arrive as ExceptionHandle.ResponeThrowable; the uploads use a plain Observer. Every call runs on
 * the IO scheduler and delivers on the main thread. On a reply, isOk picks the success or failed
 * callback for that call. A request is made only while a view is attached, and a null reply is
 * dropped without notifying the view.
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.UploadImageBean;
import com.ralsavio.constracts.IBaRegistIdConstact;
import com.ralsavio.requests.BaRegistIdService;
import com.ralsavio.utils.RetrofitClient;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaRegistIdPresenter extends BasePresenter<IBaRegistIdConstact.IBaRegistIdView> implements IBaRegistIdConstact.IBaRegistIdPresenter {

    /**
     * Looks up the customer id by user id and sign. Uses BaseSubscriber, whose errors
     * arrive as ResponeThrowable.
     */
    @Override
    public void requestCustmerId(String userId, String sign) {

        // With no attached view the lookup is skipped, and later callbacks use this captured
        // instance.
        final IBaRegistIdConstact.IBaRegistIdView view = mViewRef.get();
        if (view == null) {
            return;
        }
        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(BaRegistIdService.class)
                .GetCustomerId(userId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<Protecter>>(Utils.getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // TextUtils.isEmpty treats null and "" alike: if the handled message field
                        // is either, the throwable's own getMessage is used instead, which may
                        // itself be null.
                        view.onGetCustomerIdFailed(TextUtils.isEmpty(throwable.message) ? throwable.getMessage() : throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> response) {
                        if (response == null) {
                            return;
                        }


                        // isOk separates a server-side refusal from success; its message goes to
                        // the same failed callback as transport errors.
                        if (response.isOk()) {
                            view.onGetCustomerIdSuccess(response.getResult());
                        } else {
                            view.onGetCustomerIdFailed(response.getMessage());
                        }
                    }

                    // Left empty; replies are handled in onNext above.
                    @Override
                    public void onResult(BaseResponse<Protecter> response) {

                    }

                });
    }

    /**
     * Uploads one image part with classid and userId as multipart fields; outcomes go to
     * the onUploadIdImages callbacks.
     */
    @Override
    public void uploadIdImages(RequestBody classid, RequestBody userId, MultipartBody.Part file) {
        final IBaRegistIdConstact.IBaRegistIdView view = mViewRef.get();
        if (view == null) {
            return;
        }

        // Parts are forwarded unchanged; building classid, userId and the file part is up to the
        // caller.
        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(BaRegistIdService.class)
                .uploadIdImags(classid, userId, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UploadImageBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors carry the raw exception message, not a handled one as in the
                        // lookup.
                        view.onUploadIdImagesFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<UploadImageBean> response) {

                        if (response == null) {
                            return;
                        }

                        if (response.isOk()) {
                            // The upload result bean is passed as returned.
                            view.onUploadIdImagesSuccess(response.getResult());
                        } else {
                            view.onUploadIdImagesFailed(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void uploadIdImages01(RequestBody classid, RequestBody userId, MultipartBody.Part file) {
        final IBaRegistIdConstact.IBaRegistIdView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(BaRegistIdService.class)
                .uploadIdImags01(classid, userId, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UploadImageBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures here reach only the 01 callback and never the first upload's.
                        view.onUploadIdImages01Failed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<UploadImageBean> response) {

                        if (response == null) {
                            return;
                        }

                        if (response.isOk()) {
                            view.onUploadIdImages01Success(response.getResult());
                        } else {
                            view.onUploadIdImages01Failed(response.getMessage());
                        }
                    }
                });

    }
}
